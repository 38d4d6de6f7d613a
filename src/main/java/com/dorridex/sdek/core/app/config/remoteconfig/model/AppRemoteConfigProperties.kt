/*
 * Model form of the remote config properties. It has the same fields as the DTO, but the flags are
 * non-null while the sample rate stays nullable. The companion supplies constant flag defaults and
 * a Default instance built from them.
 */
package com.dorridex.sdek.core.app.config.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class AppRemoteConfigProperties(
    val isSentryLogActive: Boolean,
    val activityLifecycleTracing: Boolean,
    val activityLifecycleBreadcrumbs: Boolean,
    val fragmentLifecycleTracing: Boolean,
    val sentrySampleRate: Double?
) {

    companion object {
        /**
         * Only Sentry logging defaults to on, and all three lifecycle flags default to off.
         */
        const val REMOTE_CONFIG_IS_SENTRY_ACTIVE = true
        const val REMOTE_CONFIG_ACTIVITY_LIFECYCLE_TRACING = false
        const val REMOTE_CONFIG_ACTIVITY_LIFECYCLE_BREADCRUMBS = false
        const val REMOTE_CONFIG_FRAGMENT_LIFECYCLE_TRACING = false

        /**
         * sentrySampleRate takes the literal 0.1 rather than a named constant, so its default is
         * changed here.
         */
        val Default: AppRemoteConfigProperties = AppRemoteConfigProperties(
            isSentryLogActive = REMOTE_CONFIG_IS_SENTRY_ACTIVE,
            activityLifecycleTracing = REMOTE_CONFIG_ACTIVITY_LIFECYCLE_TRACING,
            activityLifecycleBreadcrumbs = REMOTE_CONFIG_ACTIVITY_LIFECYCLE_BREADCRUMBS,
            fragmentLifecycleTracing = REMOTE_CONFIG_FRAGMENT_LIFECYCLE_TRACING,
            sentrySampleRate = 0.1
        )
    }
}
