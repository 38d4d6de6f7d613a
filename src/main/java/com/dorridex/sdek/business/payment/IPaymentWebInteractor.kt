package com.dorridex.sdek.business.payment

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

/** The payment web page's business side: the session. */
interface IPaymentWebInteractor : IBaseInteractor
