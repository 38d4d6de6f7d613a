package com.dorridex.sdek.ui.shipping_create.step.view

import android.view.View
import com.dorridex.sdek.ui.shipping_create.step.model.IStepScreenModel
import com.dorridex.sdek.ui.shipping_create.step.presentation.IStepPresenter

/**
 * One step of the create-shipment screen: its full view while open and its short summary once
 * closed, bound to [presenter]'s screen model.
 */
interface IStepDelegate<P : IStepPresenter> {
    val presenter: P

    /** The full step's layout. */
    val layoutId: Int

    /** The step's code, e.g. SENDER. */
    val stepCode: String

    /** The whole step: full view and summary. */
    fun rootView(): View

    fun shortStep(): View

    fun setScreenModel(screenModel: IStepScreenModel)

    /** Wires the step's views once they are inflated. */
    fun initialize()

    fun setFullStep()

    fun closeStep()
}
