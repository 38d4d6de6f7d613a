package com.dorridex.sdek.core.mvp.interactor

import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository

/**
 * Base of the presenters' interactors: the user's session, read from the common app data.
 */
abstract class BaseInteractor(
    private val iCommonAppDataRepository: CommonAppDataRepository
) : IBaseInteractor {

    override fun isUserLoggedIn(): Boolean = iCommonAppDataRepository.isUserLoggedIn()

    // Sessions come from the v2 login only.
    override fun isV1LoggedIn(): Boolean = false

    override fun isV2LoggedIn(): Boolean = isUserLoggedIn()

    override fun logout(showMessage: Boolean) {
        iCommonAppDataRepository.logout()
    }
}
