package com.dorridex.sdek.v2.di

import com.dorridex.sdek.v2.modules.TestActivity

/** Injects the simple screens that have no graph of their own. */
interface SimpleUiComponent {
    fun inject(activity: TestActivity)
}

/** The application hands out the [SimpleUiComponent]. */
interface SimpleUiComponentProvider {
    fun simpleUiComponent(): SimpleUiComponent
}
