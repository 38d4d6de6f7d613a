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
     * True when the running build's features level (RELEASE, then STAGING, then DEVELOP, each
     * with the features of the levels before it) takes this stage; DISABLED and OFF never are.
     */
    val isActive: Boolean
        get() = this != DISABLED && this != OFF &&
            ordinal <= valueOf(AppBuildInfoHolder.value.featuresLevel).ordinal
}
