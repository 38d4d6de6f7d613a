/*
 * Holds the app's build metadata as an immutable value. The companion offers a NULL instance
 * filled with placeholder values.
 */
package com.dorridex.sdek.core.app.config

data class AppBuildInfo(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val isDebugEnabled: Boolean,
    val serverEndPoint: String,
    val buildCommitHash: String,
    val isProdServer: Boolean,
    val isRcBuild: Boolean,
    val featuresLevel: String,
) {

    companion object {
        /**
         * Most fields here are empty strings or false flags. Only applicationId, versionCode 1 and
         * featuresLevel "RELEASE" carry real content.
         */
        val NULL: AppBuildInfo = AppBuildInfo(
            applicationId = "com.dorridex.sdek",
            versionCode = 1,
            versionName = "",
            isDebugEnabled = false,
            serverEndPoint = "",
            buildCommitHash = "",
            isProdServer = false,
            isRcBuild = false,
            featuresLevel = "RELEASE"
        )
    }
}
