/*
 * Mutable state of the recipient form: the profile, the latest validation result, whether to show
 * the error position, and an error message. Its methods change these fields in place, and
 * createSnapshot copies them into a RecipientViewStateSnapshot, which reflects only changes made
 * before it is taken.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

import com.dorridex.sdek.core.app.model.ValidatorResult

data class RecipientViewState(
    private var recipientProfile: RecipientProfile = RecipientProfile.NULL,
    private var validationResult: ValidatorResult = ValidatorResult(listOf()),
    private var showErrorPosition: Boolean = false,
    private var errorMessage: String? = null,
) {
    fun onError(error: String) {
        this.errorMessage = error
    }

    /**
     * Puts every field back to the constructor defaults.
     */
    fun onClear() {
        recipientProfile = RecipientProfile.NULL
        validationResult = ValidatorResult(listOf())
        showErrorPosition = false
        errorMessage = null
    }

    fun createSnapshot() = RecipientViewStateSnapshot(
        profileViewData = recipientProfile.createSnapshot(),
        validationResult = validationResult,
        showErrorPosition = showErrorPosition,
        errorMessage = errorMessage
    )

    fun setData(profile: RecipientProfile) {
        this.recipientProfile = profile
    }

    fun setValidationResultData(
        validationResult: ValidatorResult,
        showPosition: Boolean
    ) {
        this.validationResult = validationResult
        this.showErrorPosition = showPosition
        // A new validation result drops any earlier message, so text set by onError lasts only
        // until the next validation.
        this.errorMessage = null
    }

    companion object {
        val NULL = RecipientViewState(
            recipientProfile = RecipientProfile.NULL,
            validationResult = ValidatorResult(listOf())
        )
    }
}
