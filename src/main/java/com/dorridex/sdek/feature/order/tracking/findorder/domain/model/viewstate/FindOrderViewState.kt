/*
 * Models each state of the find-order screen as a subclass of a sealed class, so a when over
 * FindOrderViewState must handle all four cases, and every case carries its own ActionButtonsList.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate

import androidx.annotation.DrawableRes

import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButtonsList

public sealed class FindOrderViewState {

    /**
     * Null defaults to ActionButtonsList.emptyList, so it can be built with no arguments.
     */
    public data class Null(
        val viewActions: ActionButtonsList = ActionButtonsList.emptyList
    ) : FindOrderViewState()

    public data class Loading(
        val title: String,
        val message: String,
        val viewActions: ActionButtonsList
    ) : FindOrderViewState()

    public data class ShowMessage(
        @DrawableRes public val iconId: Int,
        val title : String? = null,
        val message: String,
        val viewActions: ActionButtonsList
    ) : FindOrderViewState()

    public data class EnterLastPhoneDigits(
        val message: String,
        val viewActions: ActionButtonsList
    ) : FindOrderViewState()

}
