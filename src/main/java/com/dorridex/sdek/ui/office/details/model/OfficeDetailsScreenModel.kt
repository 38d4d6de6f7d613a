package com.dorridex.sdek.ui.office.details.model

/**
 * State of the office details screen that its layout binds: whether the "select this office"
 * button is shown (only when the screen was opened to choose an office).
 */
class OfficeDetailsScreenModel(
    /** True when the screen was opened to pick an office, so the select button is shown. */
    val isSelectOfficeButtonVisible: Boolean = false,
)
