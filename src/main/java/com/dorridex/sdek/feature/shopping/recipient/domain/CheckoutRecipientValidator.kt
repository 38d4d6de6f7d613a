/*
 * Validates checkout recipient fields one at a time, storing each field's error in a Validator
 * under the field's enum name. validate updates the error for one field; result, clearError and
 * getSnackBarErrorString read or edit that shared state, and clear replaces it with a new
 * Validator. The snackbar text depends on whether any stored error carries the empty-value
 * message.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain

import android.util.Patterns
import com.dorridex.sdek.core.app.model.Validator
import com.dorridex.sdek.core.app.model.ValidatorResult
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField

/**
 * Валидатор данных получателя на странице чекаута.
 *
 * @see Validator
 * @see ValidatorResult
 *
 * @param resourcesProvider провайдер ресурсов для получения текстов ошибок.
 *
 * @property result возвращает информацию о результате валидации
 */
class CheckoutRecipientValidator(val resourcesProvider: ResourcesProvider) {

    /**
     * A var because clear swaps in a new instance instead of emptying this one.
     */
    private var validator = Validator()

    /**
     * Only NAME, SURNAME and EMAIL are checked; the PATRONYMIC and PHONE branches leave stored
     * errors alone, so an earlier error for them stays until clearError or clear.
     */
    fun validate(value: String?, type: RecipientField) {
        when (type) {
            RecipientField.NAME -> checkNotEmpty(value, type)
            RecipientField.SURNAME -> checkNotEmpty(value, type)
            RecipientField.PATRONYMIC -> doNothing()
            RecipientField.PHONE -> doNothing()
            RecipientField.EMAIL -> checkEmail(value, type)
        }
    }

    /**
     * Lazy, so the text is loaded once on first use; getErrorMessage compares stored messages with
     * this same text to detect empty-field errors.
     */
    private val emptyValueErrorMessage: String by lazy {
        resourcesProvider.getString(R.string.idx_profile_empty)
    }

    private fun checkNotEmpty(value: String?, field: RecipientField) {
        // The error code is the enum name, for example "NAME", which is the code clearError
        // expects.
        validator.checkNotEmptyOrClear(
            value = value,
            errorMessage = emptyValueErrorMessage,
            code = field.name
        )
    }

    private fun checkEmail(value: String?, field: RecipientField) {
        val code = field.name
        // Earlier email errors are dropped first, so a value that is now valid leaves no error
        // behind.
        validator.removeError(code = code)
        if (value.isNullOrBlank()) {
            validator.addError(
                code = code,
                message = emptyValueErrorMessage
            )
        } else {
            // A blank value has already received the empty message, so each call adds at most one
            // email error.
            if (!Patterns.EMAIL_ADDRESS.matcher(value.orEmpty()).matches()) {
                validator.addError(
                    code = code,
                    message = resourcesProvider.getString(R.string.idx_profile_error_email)
                )
            }
        }
    }

    val result: ValidatorResult
        get() = validator.result

    fun clear() {
        validator = Validator()
    }

    fun clearError(code: String) {
        validator.removeError(code)
    }

    /**
     * Null when nothing failed; otherwise a summary message, not the per-field texts.
     */
    fun getSnackBarErrorString(): String? {
        val errors = validator.result.errors
        if (errors.isEmpty()) return null
        return getErrorMessage(errors)
    }

    private fun getErrorMessage(errors: List<ValidatorResult.Item>): String {
        return if (errors.isEmpty()) {
            resourcesProvider.getString(R.string.shopping_ckeckout_validation_common)
        } else {
            // Any empty-field error wins: an empty NAME plus a malformed EMAIL gives the fill-all
            // message, and only format errors alone give the common message.
            errors.forEach {
                if (it.message == emptyValueErrorMessage) {
                    return resourcesProvider.getString(
                        R.string.idx_profile_fill_all
                    )
                }
            }
            resourcesProvider.getString(R.string.shopping_ckeckout_validation_common)
        }
    }
}
