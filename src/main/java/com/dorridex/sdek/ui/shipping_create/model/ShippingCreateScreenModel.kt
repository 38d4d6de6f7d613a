package com.dorridex.sdek.ui.shipping_create.model

import androidx.databinding.ObservableField
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel

/** The create-shipment screen: the code of the step that is open, none once all are done. */
class ShippingCreateScreenModel : BaseScreenModel() {
    val openStep = ObservableField<String?>()
}
