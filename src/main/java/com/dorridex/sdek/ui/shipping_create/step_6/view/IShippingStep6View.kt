package com.dorridex.sdek.ui.shipping_create.step_6.view

import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.ui.shipping_create.step.view.IStepView
import com.dorridex.sdek.ui.shipping_create.step_6.view.delegate.IShippingStep6Delegate

/** What the receiver step's presenter drives: its delegate and the screens it opens. */
interface IShippingStep6View : IBaseView, IStepView {
    val step6Delegate: IShippingStep6Delegate
}
