/*
 * Sets the FeatureState of debug toggles such as push content printing, Coil cache disabling and
 * the checkout debug map. Some toggles take another toggle's state instead of their own.
 */
package com.dorridex.sdek.core.app.config.feature

object DebugFeatures {
    val DEBUG_SETTINGS_DEVELOP_FEATURE: FeatureState = FeatureState.DEVELOP

    val DEBUG_SETTINGS_STAGING_FEATURE: FeatureState = FeatureState.STAGING

    /**
     * Фича для отладки: показывает контент Push-сообщения
     */
    val DEBUG_FEATURE_PRINT_PUSH_CONTENT: FeatureState = FeatureState.STAGING

    val DISABLE_COIL_CACHE: FeatureState = FeatureState.OFF

    /**
     * Отображает дебаг-карту в чекауте.
     * Обычно рабочее состояние [FeatureState.DISABLED]
     */
    val DEBUG_SHOW_SHOPPING_CHECKOUT_MAP: FeatureState = FeatureState.DISABLED

    /**
     * Follows the develop settings toggle, so it is DEVELOP now.
     */
    val APPSFLYER_LOG: FeatureState = DEBUG_SETTINGS_DEVELOP_FEATURE

    /**
     * Tied to the checkout map toggle, so it is DISABLED whenever that toggle is.
     */
    val DEBUG_SHOPPING_GOODS_CARD_SHOW_IMAGE_BORDER: FeatureState = DEBUG_SHOW_SHOPPING_CHECKOUT_MAP
}
