package com.dorridex.sdek.core.model.components.snackbar

/**
 * Стиль СнэкБара.
 * Поддерживаются 3 стиля
 */
enum class CdekSnackbarStyle {
    /**
     * Info is the default style in CdekSnackbarData.
     */
    Info,
    Error,
    Success
}
