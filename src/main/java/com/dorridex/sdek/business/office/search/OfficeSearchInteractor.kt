package com.dorridex.sdek.business.office.search

import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.data.model.SearchOfficeResult
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import io.reactivex.rxjava3.core.Single

/**
 * Searches the server's offices by text and tells the presenter about the session.
 */
class OfficeSearchInteractor(
    private val api: OfficesApi,
    private val authManager: AuthManager
) : IOfficeSearchInteractor {
    override fun searchOffice(query: String): Single<SearchOfficeResult> =
        api.searchOffices(query = query, latitude = null, longitude = null).map { offices ->
            SearchOfficeResult(query = query, offices = offices.mapTo(mutableListOf()) { it.toOffice() })
        }

    override fun isUserLoggedIn(): Boolean = !authManager.getAuthToken().isEmpty

    // Sessions come from the v2 login only.
    override fun isV1LoggedIn(): Boolean = false

    override fun isV2LoggedIn(): Boolean = isUserLoggedIn()

    override fun logout(showMessage: Boolean) {
        authManager.logout()
    }
}
