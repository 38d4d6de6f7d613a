package com.dorridex.sdek.ui.shipping_create.step_6.model

import com.dorridex.sdek.ui.shipping_create.step.model.ShippingPersonScreenModel

/** The receiver's side of the shipment, with the receiving company's tax number when given. */
class ShippingStep6ScreenModel : ShippingPersonScreenModel() {
    var inn: String = ""
    var contragentCode: String = ""
}
