/*
 * Shows a Material alert dialog that asks to remove the coupon. Every text comes from the snapshot
 * and falls back to a string resource when it is null, except the message, which is simply left
 * out when null.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.RemoveCouponDialogViewDataSnapshot
import androidx.compose.ui.Modifier

/**
 * Asks to remove the coupon, so that points can pay: [onConfirm] removes it, [onDismiss] keeps it.
 * The server's texts, else the app's own.
 */
@Composable
internal fun RemoveCouponDialog(
    data: RemoveCouponDialogViewDataSnapshot,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(data.title ?: stringResource(R.string.payment_remove_coupon_title)) },
        text = data.message?.let { message -> { Text(message) } },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.setTestTag("RemoveCouponDialog-Remove")) {
                // The tag "RemoveCouponDialog-Remove" lets tests press the confirm button.
                Text(data.removeText ?: stringResource(R.string.payment_remove_coupon))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // The app's generic cancel text is the fallback when the server sends none.
                Text(data.cancelText ?: stringResource(R.string.action_cancel))
            }
        },
    )
}
