package com.dorridex.sdek.v2.modules

import android.os.Bundle
import androidx.activity.compose.setContent
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.v2.di.SimpleUiComponentProvider

class TestActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as SimpleUiComponentProvider).simpleUiComponent().inject(this)
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
        setContent {  }
    }

}
