package com.dorridex.sdek.core.app.config

/**
 * Holds the running build's info for code that has no injection; the app sets [value] at start.
 */
object AppBuildInfoHolder {
    @Volatile
    var value: AppBuildInfo = AppBuildInfo.NULL
}
