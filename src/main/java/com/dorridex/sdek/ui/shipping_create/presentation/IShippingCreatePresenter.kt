package com.dorridex.sdek.ui.shipping_create.presentation

import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.ui.shipping_create.view.IShippingCreateView

/** The create-shipment screen's steps, opened one after the other. */
interface IShippingCreatePresenter : IBasePresenter<IShippingCreateView> {
    /** The step [stepCode] is done: the next one opens. */
    fun onStepCompleted(stepCode: String)

    /** The user opens the closed step [stepCode] again. */
    fun onStepClick(stepCode: String)
}
