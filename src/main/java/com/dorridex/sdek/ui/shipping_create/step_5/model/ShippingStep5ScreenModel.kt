package com.dorridex.sdek.ui.shipping_create.step_5.model

import com.dorridex.sdek.ui.shipping_create.step.model.ShippingPersonScreenModel

/** The sender's side of the shipment. */
class ShippingStep5ScreenModel : ShippingPersonScreenModel()
