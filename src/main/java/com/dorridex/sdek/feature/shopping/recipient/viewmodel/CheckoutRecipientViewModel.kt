/*
 * Keeps the form in a mutable RecipientViewState seeded from the given profile, and publishes a
 * new immutable snapshot after every ui event. Typed values are written into the profile's own
 * fields, which both validation and the saved PersonData read. The exit, cancelled or successful,
 * goes out once through navigateAction.
 */
package com.dorridex.sdek.feature.shopping.recipient.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.feature.shopping.ckeckout.domain.model.PersonData
import com.dorridex.sdek.feature.shopping.recipient.domain.CheckoutRecipientValidator
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientNavigateAction
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientProfile
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientViewState
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientViewStateSnapshot
import com.dorridex.sdek.feature.shopping.recipient.domain.model.ValueWithAttr
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The checkout's recipient form: a field is checked when it loses the focus; saving checks every
 * field, and shows the errors (scrolling to the first) or exits with the recipient.
 */
class CheckoutRecipientViewModel(
    private val validator: CheckoutRecipientValidator,
    private val profile: RecipientProfile,
) : ViewModel() {

    private val viewState = RecipientViewState().apply { setData(profile) }
    /**
     * Starts with the snapshot of the seeded state, so the screen has a value before any event
     * arrives.
     */
    private val state = MutableStateFlow(viewState.createSnapshot())
    val viewStateSnapshot: StateFlow<RecipientViewStateSnapshot> = state

    private val navigateActionData = MutableLiveData<ViewModelSingleEvent<CheckoutRecipientNavigateAction>>()
    val navigateAction: LiveData<ViewModelSingleEvent<CheckoutRecipientNavigateAction>> = navigateActionData

    fun onUiEvent(event: CheckoutRecipientUiEvent) {
        when (event) {
            is CheckoutRecipientUiEvent.OnValueChanged -> fieldOf(event.field).value = event.value
            is CheckoutRecipientUiEvent.OnValidate -> {
                // Checks only this field and shows its result without moving to it.
                validator.validate(fieldOf(event.field).value, event.field)
                viewState.setValidationResultData(validator.result, showPosition = false)
            }
            CheckoutRecipientUiEvent.OnSave -> save()
            CheckoutRecipientUiEvent.OnBack -> exit(CheckoutRecipientNavigateAction.ExitCancelled)
        }
        // Runs after every event, exits included, so the screen always holds the latest state.
        state.value = viewState.createSnapshot()
    }

    private fun save() {
        // Cleared first, so results from earlier single-field checks don't count in this save.
        validator.clear()
        // entries keeps declaration order, so fields are checked as NAME, SURNAME, PATRONYMIC,
        // PHONE, EMAIL.
        RecipientField.entries.forEach { validator.validate(fieldOf(it).value, it) }
        val error = validator.getSnackBarErrorString()
        // A non-null message means some field failed: the state gets the results and the message,
        // and the form stays open.
        if (error != null) {
            viewState.setValidationResultData(validator.result, showPosition = true)
            viewState.onError(error)
            return
        }
        // Every field except the read-only phone is trimmed, so " B " is saved as "B".
        exit(
            CheckoutRecipientNavigateAction.ExitSuccess(
                PersonData(
                    phone = profile.phone.value,
                    surname = profile.surname.value.trim(),
                    name = profile.name.value.trim(),
                    patronymic = profile.patronymic.value.trim(),
                    email = profile.email.value.trim(),
                )
            )
        )
    }

    private fun exit(action: CheckoutRecipientNavigateAction) {
        // Setting the LiveData value must happen on the main thread; the wrapper lets the screen
        // take the action once.
        navigateActionData.value = ViewModelSingleEvent(action)
    }

    /**
     * The when is exhaustive over the enum, so a new field won't compile until it is mapped here.
     */
    private fun fieldOf(field: RecipientField): ValueWithAttr = when (field) {
        RecipientField.NAME -> profile.name
        RecipientField.SURNAME -> profile.surname
        RecipientField.PATRONYMIC -> profile.patronymic
        RecipientField.PHONE -> profile.phone
        RecipientField.EMAIL -> profile.email
    }
}
