package com.dorridex.sdek.ui.shipping_create.step.presentation

import com.dorridex.sdek.ui.shipping_create.step.model.IStepScreenModel

/** A create-shipment step's presenter: it owns the step's screen model, which the step's view binds. */
interface IStepPresenter {
    val stepScreenModel: IStepScreenModel
}
