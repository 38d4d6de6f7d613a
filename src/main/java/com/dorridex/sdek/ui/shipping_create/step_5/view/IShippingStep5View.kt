package com.dorridex.sdek.ui.shipping_create.step_5.view

import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.ui.shipping_create.step.view.IStepView
import com.dorridex.sdek.ui.shipping_create.step_5.view.delegate.IShippingStep5Delegate

/** What the sender step's presenter drives: its delegate and the screens it opens. */
interface IShippingStep5View : IBaseView, IStepView {
    val step5Delegate: IShippingStep5Delegate
}
