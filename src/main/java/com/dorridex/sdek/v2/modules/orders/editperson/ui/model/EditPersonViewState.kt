package com.dorridex.sdek.v2.modules.orders.editperson.ui.model

import com.dorridex.sdek.core.model.domain.infotype.InfoStateType

/** What the edit-recipient screen draws. */
internal sealed interface EditPersonViewState {
    data object Loading : EditPersonViewState

    /**
     * The recipient's fields with their labels and the server's error of each (null for none), the
     * screen's message and save button; [isSaving] while the save runs.
     */
    data class ShowData(
        val surnameValue: String,
        val surnameLabel: String,
        val nameValue: String,
        val nameLabel: String,
        val patronymicValue: String,
        val patronymicLabel: String,
        val patronymicComment: String,
        val phoneNumber: String,
        val phoneCountry: String,
        val messageType: InfoStateType,
        val messageText: String,
        val saveAction: String,
        val isSaving: Boolean = false,
        val surnameError: String? = null,
        val nameError: String? = null,
        val patronymicError: String? = null,
        val phoneError: String? = null
    ) : EditPersonViewState

    /** The recipient could not be loaded: [action] retries. */
    data class Error(val title: String, val text: String, val action: String) : EditPersonViewState
}
