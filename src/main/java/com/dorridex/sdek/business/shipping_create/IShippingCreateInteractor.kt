package com.dorridex.sdek.business.shipping_create

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

/** The create-shipment screen's business side: the session. */
interface IShippingCreateInteractor : IBaseInteractor
