/*
 * Implements the profile operations by delegating each call to a single collaborator. User data
 * and terms come from UserManager, the payment URL comes from the server API repository, and
 * clearing goes to PhoneTokenManager. No state is held beyond the injected dependencies.
 */
package com.dorridex.sdek.business.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository
import com.dorridex.sdek.core.model.domain.UrlContent
import com.dorridex.sdek.core.mvp.interactor.BaseInteractor
import com.dorridex.sdek.data.repository.api.IServerApiRepository
import com.dorridex.sdek.data.repository.api.request.UserPaymentUrlRequest
import com.dorridex.sdek.features.api.auth.PhoneTokenManager
import com.dorridex.sdek.features.api.user.UserManager
import com.dorridex.sdek.features.api.user.domain.model.v1.Terms
import com.dorridex.sdek.features.api.user.domain.model.v1.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ProfileInteractor @Inject constructor(
    iCommonAppDataRepository: CommonAppDataRepository,
    private val mServerApiRepository: IServerApiRepository,
    private val userManager: UserManager,
    private val phoneTokenManager: PhoneTokenManager
) : BaseInteractor(iCommonAppDataRepository), IProfileInteractor {

    /**
     * Calls load with false, then maps the loaded result down to its user field, so callers
     * receive only the User. Errors from load pass through unchanged.
     */
    override fun user(): Single<User> = userManager.load(false).map { it.user }

    override fun terms(): Single<Terms> = userManager.loadTerms()

    override fun loadUserPaymentUrl(request: UserPaymentUrlRequest): Single<UrlContent> =
        mServerApiRepository.loadUserPaymentUrl(request)

    /**
     * Passes true to deletePhone and returns that Completable as is, so completion and errors come
     * straight from PhoneTokenManager.
     */
    override fun clearPhoneAndToken(): Completable = phoneTokenManager.deletePhone(true)
}
