/*
 * Draws the loaded recipient form, the loading spinner and the load error with its retry. The
 * three name fields keep their own text in saveable local state, seeded once from the view state,
 * so typing does not pass through the use case. Only Save sends them, as PersonData. The phone is
 * an inflated view: its binding is kept here so that the view state's phoneError can be written on
 * its input layout, and it is also handed to the host. Each field shows its server error under it,
 * and isSaving replaces the save button with a spinner.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.components.atomic.buttons.GreenButton
import com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml.EnterPhoneNumber
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.forType
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.PersonData
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState

/**
 * The recipient's form: surname, name, patronymic (each with the server's error under it), the
 * phone ([EnterPhoneNumber], whose binding goes to the host after inflation and again on
 * recomposition), the message and save.
 */
@Composable
internal fun EditPersonContent(
    viewState: EditPersonViewState.ShowData,
    onUiEvent: (EditPersonEvent) -> Unit,
    onPhoneBindingCreated: (PhoneValidationViewBinding) -> Unit,
) {
    // rememberSaveable reads its initial value only once. Later view states with a different
    // surnameValue do not overwrite what the user typed, and the text survives activity
    // re-creation while this form stays in composition.
    var surname by rememberSaveable { mutableStateOf(viewState.surnameValue) }
    var name by rememberSaveable { mutableStateOf(viewState.nameValue) }
    var patronymic by rememberSaveable { mutableStateOf(viewState.patronymicValue) }
    // Plain remember: a view binding can't be saved. It stays null until EnterPhoneNumber
    // inflates.
    var phoneBinding by remember { mutableStateOf<PhoneValidationViewBinding?>(null) }
    // Keyed on both values, so an error that arrived before inflation is applied once the binding
    // exists. A later change is written too, including null, which removes the error.
    LaunchedEffect(phoneBinding, viewState.phoneError) {
        phoneBinding?.phoneTextInputLayout?.error = viewState.phoneError
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each lambda writes only the local text; the use case learns the values only on Save.
        PersonField("EditPersonSurname", surname, viewState.surnameLabel, viewState.surnameError) { surname = it }
        PersonField("EditPersonName", name, viewState.nameLabel, viewState.nameError) { name = it }
        PersonField("EditPersonPatronymic", patronymic, viewState.patronymicLabel, viewState.patronymicError) { patronymic = it }
        // The patronymic's comment is always shown, whether or not there is an error.
        Text(viewState.patronymicComment, style = AppTheme.cdekTypography.caption)
        // The binding is both stored here for the error effect and passed to the host, which
        // ignores repeats of the same binding.
        EnterPhoneNumber(modifier = Modifier.fillMaxWidth(), onBindingCreated = {
            phoneBinding = it
            onPhoneBindingCreated(it)
        })
        // The message's background takes the surface colour of the info-state scheme for
        // messageType.
        Text(
            viewState.messageText,
            Modifier.fillMaxWidth()
                .background(AppTheme.cdekColors.infoStates.forType(viewState.messageType).surface, RoundedCornerShape(16.dp))
                .padding(16.dp),
            style = AppTheme.cdekTypography.body2
        )
        // While isSaving is true there is no save button, so no second Save event can be sent
        // until a new state clears it.
        if (viewState.isSaving) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        } else {
            // Save carries the local texts, not the view state's values; the phone is not part of
            // it and reaches the use case separately.
            GreenButton(
                modifier = Modifier.fillMaxWidth().testTag("EditPersonSave"),
                text = viewState.saveAction,
                onClick = { onUiEvent(EditPersonEvent.Save(PersonData(surname, name, patronymic))) }
            )
        }
    }
}

/**
 * A non-null error marks the field as wrong and shows the text under it; null shows nothing. The
 * tag lets UI tests find each field.
 */
@Composable
private fun PersonField(tag: String, value: String, label: String, error: String?, onValueChange: (String) -> Unit) {
    Column {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().testTag(tag),
            label = { Text(label) },
            isError = error != null,
            singleLine = true
        )
        error?.let { Text(it, color = MaterialTheme.colors.error, style = AppTheme.cdekTypography.caption) }
    }
}

/** The recipient is being loaded. */
@Composable
internal fun EditPersonLoading() {
    // Shown while the view state is Loading, before any recipient data exists.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The recipient could not be loaded: the error with its retry. */
@Composable
internal fun EditPersonError(viewState: EditPersonViewState.Error, onUiEvent: (EditPersonEvent) -> Unit) {
    // Shown in place of the form when the recipient could not be loaded.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(viewState.title, style = AppTheme.cdekTypography.subtitle1)
        Text(viewState.text, style = AppTheme.cdekTypography.body2)
        // The button sends Reload, and its text is the state's action.
        TextButton(onClick = { onUiEvent(EditPersonEvent.Reload) }) { Text(viewState.action) }
    }
}
