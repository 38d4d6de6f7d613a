/*
 * Models a user city selection screen's states as a sealed hierarchy, with one Success carrying a
 * City and four singleton objects. Each derived property uses an exhaustive when, so a new state
 * must be added to every branch list.
 */
package com.dorridex.sdek.v2.modules.location.ui.usercity.model

import com.dorridex.sdek.core.model.domain.city.City

sealed class UserCitySelectViewState {
    val isSuccess: Boolean
        get() = when (this) {
            is Success -> true
            CheckPermissions, Error, InProgress, ShowMainScreen -> false
        }

    val isInProgress: Boolean
        get() = when (this) {
            is Success, Error, ShowMainScreen -> false
            // CheckPermissions counts as in progress, while ShowMainScreen is neither in progress
            // nor a ready result.
            CheckPermissions, InProgress -> true
        }

    val isResultReady: Boolean
        get() = when (this) {
            is Success, Error -> true
            CheckPermissions, InProgress, ShowMainScreen -> false
        }

    object CheckPermissions : UserCitySelectViewState()

    object InProgress : UserCitySelectViewState()

    object Error : UserCitySelectViewState()

    data class Success(val city: City) : UserCitySelectViewState()

    object ShowMainScreen : UserCitySelectViewState()

    val cityName: String?
        get() = when (this) {
            /**
             * Only Success yields a name.
             */
            CheckPermissions, Error, InProgress, ShowMainScreen -> null
            is Success -> city.name
        }
}
