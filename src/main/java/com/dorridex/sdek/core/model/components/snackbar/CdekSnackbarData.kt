/*
 * Holds what a snackbar shows. Only the title is required. The message, icons and action default
 * to null, and the style defaults to Info.
 */
package com.dorridex.sdek.core.model.components.snackbar

import androidx.annotation.DrawableRes

data class CdekSnackbarData(
    val title: String,
    val message: String? = null,
    val style: CdekSnackbarStyle = CdekSnackbarStyle.Info,
    @DrawableRes val iconId: Int? = null,
    @DrawableRes val actionIconId: Int? = null,
    val action: (() -> Unit)? = null
) {
    companion object {
        private val Empty = CdekSnackbarData(
            title = ""
        )
    }
}
