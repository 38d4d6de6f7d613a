/*
 * Shows a confirmation alert before deleting a tracked order, with the order number inserted into
 * the message text. Delete calls onConfirmed, and Cancel or a dismiss calls onClose. The dialog
 * never hides itself, so the caller must stop showing it in both cases.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.feature.order.cdek.R

@Composable
internal fun ConfirmDeleteDialog(
    orderNumber: String,
    onConfirmed: () -> Unit,
    onClose: () -> Unit
){
    // onDismissRequest and Cancel share onClose, so a tap outside or the back action behaves
    // exactly like Cancel.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirmed) {
                Text(text = stringResource(id = R.string.action_delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(id = R.string.action_cancel))
            }
        },
        text = {
            Text(
                text = stringResource(id = R.string.tracking_confirm_order_delete, orderNumber),
                style = MaterialTheme.typography.body1
            )
        }
    )
}
