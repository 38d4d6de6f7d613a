package com.dorridex.sdek.v2.modules.core.ui.retrytimer

/**
 * ViewState data class for RetryTimer display.
 */
data class RetryTimerViewStateData(
    val message: String,
    val isCountdownActive: Boolean,
)
