package com.dorridex.sdek.feature.shopping.common.elements.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * A two-button shopping dialog: [onDialogConfirm] on the confirm button, [onDismissRequest] on the
 * cancel button and on dismissal.
 */
@Composable
fun ShoppingDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onDismissRequest: () -> Unit,
    onDialogConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onDialogConfirm) { Text(text = confirmText) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(text = dismissText) } },
    )
}
