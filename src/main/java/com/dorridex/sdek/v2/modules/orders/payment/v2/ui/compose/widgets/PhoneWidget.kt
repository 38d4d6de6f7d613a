package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding

/**
 * The payer's phone: the app's phone entry (country and number) as a view, whose binding goes to
 * [onPhoneNumberBindingCreated] once it is inflated, for the host to drive it.
 */
@Composable
internal fun PhoneWidget(
    modifier: Modifier = Modifier,
    onPhoneNumberBindingCreated: (PhoneValidationViewBinding) -> Unit,
) {
    AndroidView(
        factory = { context ->
            PhoneValidationViewBinding.inflate(LayoutInflater.from(context)).also(onPhoneNumberBindingCreated).root
        },
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
}
