package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml.EnterPhoneNumber
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding

/**
 * The payer's phone: the app's phone entry ([EnterPhoneNumber]) in the form's width, whose binding
 * goes to [onPhoneNumberBindingCreated] for the host to drive it (after inflation and again on
 * recomposition, so the host takes each binding once).
 */
@Composable
internal fun PhoneWidget(
    modifier: Modifier = Modifier,
    onPhoneNumberBindingCreated: (PhoneValidationViewBinding) -> Unit,
) {
    EnterPhoneNumber(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        onBindingCreated = onPhoneNumberBindingCreated,
    )
}
