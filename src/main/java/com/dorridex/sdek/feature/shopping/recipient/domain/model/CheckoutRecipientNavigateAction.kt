/*
 * Outcome of leaving the recipient step: either finished carrying the entered PersonData, or
 * cancelled with no result.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

import com.dorridex.sdek.feature.shopping.ckeckout.domain.model.PersonData

sealed interface CheckoutRecipientNavigateAction {
    data class ExitSuccess(
        val result: PersonData
    ) : CheckoutRecipientNavigateAction

    object ExitCancelled : CheckoutRecipientNavigateAction
}
