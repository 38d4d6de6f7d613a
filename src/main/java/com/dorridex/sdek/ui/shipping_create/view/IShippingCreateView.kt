package com.dorridex.sdek.ui.shipping_create.view

import com.dorridex.sdek.core.mvp.view.IBaseView

/** The create-shipment screen as its presenter drives it. */
interface IShippingCreateView : IBaseView {
    /** Opens step [stepCode] and closes the others; null closes all. */
    fun showOpenStep(stepCode: String?)

    fun showAllStepsDone()
}
