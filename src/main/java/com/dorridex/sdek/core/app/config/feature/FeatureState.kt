package com.dorridex.sdek.core.app.config.feature

import com.dorridex.sdek.core.app.config.AppBuildInfoHolder

/**
 * Stage of a feature switch: the builds in which a feature flag of [AppFeaturesConfig] or
 * [DebugFeatures] is on.
 */
enum class FeatureState {
    RELEASE,
    STAGING,
    DEVELOP,
    DISABLED,
    OFF;

    /**
     * Whether the feature is on in the running build: a build of features level L (its
     * [com.dorridex.sdek.core.app.config.AppBuildInfo.featuresLevel]) turns on the stages up to L;
     * DISABLED and OFF are never on.
     */
    val isActive: Boolean
        get() = this <= DEVELOP && this <= valueOf(AppBuildInfoHolder.value.featuresLevel)
}
