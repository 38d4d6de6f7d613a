package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult

/** Shows [message] in the scaffold's snackbar, with an action [actionLabel] that runs [onAction]. */
suspend fun ScaffoldState.showErrorSnackBar(message: String, actionLabel: String?, onAction: () -> Unit) {
    if (snackbarHostState.showSnackbar(message = message, actionLabel = actionLabel) == SnackbarResult.ActionPerformed) onAction()
}
