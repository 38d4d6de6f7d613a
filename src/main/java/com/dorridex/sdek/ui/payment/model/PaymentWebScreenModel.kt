/*
 * Screen model that carries only the payment page URL on top of BaseScreenModel.
 */
package com.dorridex.sdek.ui.payment.model

import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel

class PaymentWebScreenModel(val url: String) : BaseScreenModel()
