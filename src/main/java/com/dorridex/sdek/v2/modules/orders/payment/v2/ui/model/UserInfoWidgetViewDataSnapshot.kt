package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

/**
 * Read-only copy of a payer's field (e-mail, phone or name), built by
 * UserInfoWidgetViewData.createSnapshot: shown while [panelVisible], with its check's [errorMessage].
 */
data class UserInfoWidgetViewDataSnapshot(
    val panelVisible: Boolean,
    val title: String,
    val value: String?,
    val errorMessage: String?,
)
