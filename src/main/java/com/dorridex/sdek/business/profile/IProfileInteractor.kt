/*
 * Defines the profile operations that callers use: loading the user and terms, getting a payment
 * URL for a request, and clearing the stored phone and token. Loads are returned as Rx Singles,
 * and the clearing is returned as a Completable.
 */
package com.dorridex.sdek.business.profile

import com.dorridex.sdek.core.model.domain.UrlContent
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.data.repository.api.request.UserPaymentUrlRequest
import com.dorridex.sdek.features.api.user.domain.model.v1.Terms
import com.dorridex.sdek.features.api.user.domain.model.v1.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IProfileInteractor : IBaseInteractor {

    fun user(): Single<User>

    fun terms(): Single<Terms>

    fun loadUserPaymentUrl(request: UserPaymentUrlRequest): Single<UrlContent>

    fun clearPhoneAndToken(): Completable
}
