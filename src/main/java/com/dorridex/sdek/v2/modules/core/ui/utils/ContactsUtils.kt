package com.dorridex.sdek.v2.modules.core.ui.utils

import com.dorridex.sdek.core.app.config.AppBuildInfo
import com.dorridex.sdek.core.app.config.AppBuildInfoHolder

/** What the contacts screen tells the support about the app. */
internal object ContactsUtils {
    /** The build of the running app, as the application recorded it. */
    fun getAppBuildInfo(): AppBuildInfo = AppBuildInfoHolder.value
}
