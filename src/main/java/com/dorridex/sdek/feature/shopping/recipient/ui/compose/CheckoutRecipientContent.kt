/*
 * Renders the checkout recipient form as a vertically scrolling column: an optional info block, a
 * phone field, the surname, name, patronymic and email fields with their validation messages, and
 * a save button. Edits and the save press go back to the caller through onUiEvent. The surname,
 * name, patronymic and email fields each write their vertical offset into the shared
 * scrollToPosition state, but only when the first validation error carries that field's code. When
 * showErrorPosition is set, a launched effect then animates the scroll to that stored offset.
 */
package com.dorridex.sdek.feature.shopping.recipient.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientViewStateSnapshot
import kotlin.math.roundToInt

@Composable
fun CheckoutRecipientContent(
    viewStateProvider: () -> RecipientViewStateSnapshot,
    onUiEvent: (CheckoutRecipientUiEvent) -> Unit = {}
) {
    val scrollState = rememberScrollState()
    // Holds the offset, in pixels, that the error scroll targets. The positioning callbacks write
    // it and the launched effect at the bottom reads it. It starts at 0, so if no field claims the
    // first error, the scroll goes to the top of the form.
    val scrollToPosition = remember { mutableStateOf(0f) }

    // The provider is called once per composition, so every field, lookup and callback below works
    // from this same snapshot.
    val viewState = viewStateProvider()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.profileViewData.run {
            // The info block appears if any one of the three name parts is editable; phone and
            // email play no part in this choice.
            if (surname.editable || name.editable || patronymic.editable) {
                Spacer(Modifier.height(16.dp))

                CheckoutRecipientInfoField()
            }

            Spacer(Modifier.height(16.dp))

            // The phone field gets no error message, no positioning callback and no action
            // handler, so it is never a scroll target.
            CheckoutRecipientTextField(
                modifier = Modifier.setTestTag("CheckoutRecipientPhoneField"),
                fieldValue = phone.value,
                fieldType = RecipientField.PHONE,
                labelText = stringResource(id = R.string.profile_phone),
                enabled = phone.readOnly.not(),
            )

            Spacer(Modifier.height(16.dp))

            // Each field stores its offset when it holds the first validation error, so the form can scroll to it
            val onSurnamePositioned = remember(key1 = viewState) {
                { it: LayoutCoordinates ->
                    val firstError = viewState.validationResult.errors.firstOrNull()
                    // Only the first error in the list is checked, so one field at most writes the
                    // offset. For example, with errors [NAME, EMAIL] only the name field's
                    // callback stores its y. Keying remember on viewState rebuilds the lambda for
                    // each new snapshot, so it always sees the current errors.
                    if (firstError?.code == "SURNAME") {
                        scrollToPosition.value = it.positionInParent().y
                    }
                }
            }
            // The positioning modifier runs the callback after each layout, so the stored offset
            // follows the field if content above it changes height.
            CheckoutRecipientTextField(
                modifier = Modifier
                    .setTestTag("CheckoutRecipientSurnameField")
                    .onGloballyPositioned(onSurnamePositioned),
                fieldValue = surname.value,
                fieldType = RecipientField.SURNAME,
                labelText = stringResource(id = R.string.person_surname),
                errorMessage = viewState.validationResult["SURNAME"]?.message,
                enabled = surname.readOnly.not(),
                onTextFieldAction = onUiEvent,
            )

            Spacer(Modifier.height(16.dp))

            val onNamePositioned = remember(key1 = viewState) {
                { it: LayoutCoordinates ->
                    val firstError = viewState.validationResult.errors.firstOrNull()
                    if (firstError?.code == "NAME") {
                        scrollToPosition.value = it.positionInParent().y
                    }
                }
            }
            CheckoutRecipientTextField(
                modifier = Modifier
                    .setTestTag("CheckoutRecipientNameField")
                    .onGloballyPositioned(onNamePositioned),
                fieldValue = name.value,
                fieldType = RecipientField.NAME,
                labelText = stringResource(id = R.string.person_name),
                errorMessage = viewState.validationResult["NAME"]?.message,
                enabled = name.readOnly.not(),
                onTextFieldAction = onUiEvent,
            )

            Spacer(Modifier.height(16.dp))

            val onPatronymicPositioned = remember(key1 = viewState) {
                { coordinates: LayoutCoordinates ->
                    val firstError = viewState.validationResult.errors.firstOrNull()
                    if (firstError?.code == "PATRONYMIC") {
                        scrollToPosition.value = coordinates.positionInParent().y
                    }
                }
            }
            CheckoutRecipientTextField(
                modifier = Modifier
                    .setTestTag("CheckoutRecipientPatronymicField")
                    .onGloballyPositioned(onPatronymicPositioned),
                fieldValue = patronymic.value,
                fieldType = RecipientField.PATRONYMIC,
                labelText = stringResource(id = R.string.person_patronymic),
                placeHolder = stringResource(id = R.string.idx_patronymic_helper),
                errorMessage = viewState.validationResult["PATRONYMIC"]?.message,
                enabled = patronymic.readOnly.not(),
                onTextFieldAction = onUiEvent,
            )

            Spacer(Modifier.height(16.dp))

            val onEmailPositioned = remember(key1 = viewState) {
                { coordinates: LayoutCoordinates ->
                    val firstError = viewState.validationResult.errors.firstOrNull()
                    if (firstError?.code == "EMAIL") {
                        scrollToPosition.value = coordinates.positionInParent().y
                    }
                }
            }
            // As the last input, the email field uses the Done action, an email keyboard and no
            // auto-capitalization, unlike the name fields.
            CheckoutRecipientTextField(
                modifier = Modifier
                    .setTestTag("CheckoutRecipientEmailField")
                    .onGloballyPositioned(onEmailPositioned),
                fieldValue = email.value,
                fieldType = RecipientField.EMAIL,
                labelText = stringResource(id = R.string.profile_email),
                errorMessage = viewState.validationResult["EMAIL"]?.message,
                enabled = email.readOnly.not(),
                keyboardCapitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                onTextFieldAction = onUiEvent,
            )

            Spacer(Modifier.height(32.dp))

            Button(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .setTestTag("SaveButton"),
                shape = RoundedCornerShape(8.dp),
                onClick = remember(onUiEvent) { { onUiEvent(CheckoutRecipientUiEvent.OnSave) } },
                content = { ButtonText(text = stringResource(id = R.string.action_save)) },
            )

            Spacer(Modifier.height(40.dp))

            // The effect exists only while this flag is true. Because its key is Unit, it runs
            // once per entry into composition. If the flag stays true across new snapshots, it
            // does not scroll again until the flag turns false and then true.
            if (viewState.showErrorPosition) {
                LaunchedEffect(Unit) {
                    // The float pixel offset is rounded for animateScrollTo, so 412.6 becomes 413.
                    // The offset is measured against the scrolled column, so it maps straight onto
                    // a scroll value.
                    scrollState.animateScrollTo(scrollToPosition.value.roundToInt())
                }
            }
        }
    }
}
