package com.dorridex.sdek.core.app.config.feature

/**
 * Stage of a feature switch: the builds in which a feature flag of [AppFeaturesConfig] or
 * [DebugFeatures] is on.
 */
enum class FeatureState {
    RELEASE,
    STAGING,
    DEVELOP,
    DISABLED,
    OFF
}
