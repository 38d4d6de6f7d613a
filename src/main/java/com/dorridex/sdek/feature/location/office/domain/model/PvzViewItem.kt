package com.dorridex.sdek.feature.location.office.domain.model

import com.dorridex.sdek.core.model.domain.office.Office

/** A pickup point in the search's list: the office and its distance from the user as shown. */
data class PvzViewItem(
    val office: Office,
    val distance: String?
)
