package com.dorridex.sdek.ui.shipping_create.step.model

import androidx.databinding.ObservableBoolean

/** The data of one create-shipment step, bound to its view; [isFull] is true while the step is open. */
interface IStepScreenModel {
    val isFull: ObservableBoolean
}
