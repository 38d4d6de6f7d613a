/*
 * Puts the XML phone-entry layout into Compose by inflating PhoneValidationViewBinding in a
 * top-start Box and handing the binding to the caller.
 */
package com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding

@Composable
fun EnterPhoneNumber(
    modifier: Modifier = Modifier,
    onBindingCreated: (PhoneValidationViewBinding) -> Unit
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Compose calls the update callback after inflation and may call it again when
        // recomposing.
        AndroidViewBinding(PhoneValidationViewBinding::inflate, update = onBindingCreated)
    }
}
