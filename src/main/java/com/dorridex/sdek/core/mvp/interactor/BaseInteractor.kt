package com.dorridex.sdek.core.mvp.interactor

import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository

/** Base of the screens' interactors: the session state from [commonAppDataRepository]. */
abstract class BaseInteractor(
    protected val commonAppDataRepository: CommonAppDataRepository
) : IBaseInteractor {
    override fun isUserLoggedIn(): Boolean = commonAppDataRepository.isUserLoggedIn()

    // Sessions come from the v2 login only.
    override fun isV1LoggedIn(): Boolean = false

    override fun isV2LoggedIn(): Boolean = isUserLoggedIn()

    override fun logout(showMessage: Boolean) = commonAppDataRepository.logout()
}
