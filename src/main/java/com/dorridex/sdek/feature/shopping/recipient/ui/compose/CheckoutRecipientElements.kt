package com.dorridex.sdek.feature.shopping.recipient.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField

/** The note above editable name fields: the recipient shows the ID to take the goods. */
@Composable
internal fun CheckoutRecipientInfoField() {
    Text(text = stringResource(R.string.shopping_ckeckout_validation_recipient), modifier = Modifier.fillMaxWidth())
}

/** A button's text. */
@Composable
internal fun ButtonText(text: String) {
    Text(text = text)
}

/** The lock of a field that can't be edited. */
@Composable
internal fun disabledTrailingIcon() {
    Icon(painter = painterResource(R.drawable.ic_tabler_lock), contentDescription = null)
}

/** The clear button's icon. */
@Composable
internal fun clearIcon() {
    Icon(painter = painterResource(R.drawable.ic_tabler_x), contentDescription = "clear")
}

/** Clears the field and reports its empty value. */
internal fun onClearClick(
    onTextFieldAction: (CheckoutRecipientUiEvent) -> Unit,
    fieldType: RecipientField,
    enteredText: MutableState<String>,
) {
    enteredText.value = ""
    onTextFieldAction(CheckoutRecipientUiEvent.OnValueChanged(fieldType, ""))
}
