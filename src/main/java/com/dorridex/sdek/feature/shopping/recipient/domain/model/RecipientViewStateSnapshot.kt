/*
 * Immutable copy of the recipient screen state for the Compose UI; NULL is the blank state with an
 * empty validation result, the error position hidden and no message.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

import androidx.compose.runtime.Immutable
import com.dorridex.sdek.core.app.model.ValidatorResult

@Immutable
data class RecipientViewStateSnapshot(
    val profileViewData: RecipientProfileSnapshot,
    val validationResult: ValidatorResult,
    val showErrorPosition: Boolean,
    val errorMessage: String?
) {
    companion object {
        val NULL =
            RecipientViewStateSnapshot(
                profileViewData = RecipientProfileSnapshot.NULL,
                validationResult = ValidatorResult(listOf()),
                showErrorPosition = false,
                errorMessage = null
            )
    }
}
