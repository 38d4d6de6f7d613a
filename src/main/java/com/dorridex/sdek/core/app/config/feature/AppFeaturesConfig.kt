/*
 * Fixes each app feature toggle to a FeatureState, and some toggles reuse an earlier toggle's
 * state.
 */
package com.dorridex.sdek.core.app.config.feature

object AppFeaturesConfig {
    val FEATURE_LOYALTY_LEVELS: FeatureState = FeatureState.RELEASE

    val FEATURE_OKHTTP_CACHE: FeatureState = FEATURE_LOYALTY_LEVELS

    /**
     * Chains through FEATURE_OKHTTP_CACHE to FEATURE_LOYALTY_LEVELS, so it is RELEASE as well.
     */
    val FEATURE_SHOPPING_APPLINKS: FeatureState = FEATURE_OKHTTP_CACHE

    val FEATURE_DARK_THEME: FeatureState = FeatureState.DEVELOP
}
