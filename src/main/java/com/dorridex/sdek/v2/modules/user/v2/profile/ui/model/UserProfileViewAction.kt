/*
 * Lists, as a sealed hierarchy, the actions the user profile screen can take, so a when over them
 * can be exhaustive. Actions without data are singletons, while those carrying a profile, a code,
 * a link or an origin are data classes compared by value.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui.model

import com.dorridex.sdek.core.model.domain.cdekid.CdekIDAboutOrigin
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile

sealed class UserProfileViewAction {
    object Logout : UserProfileViewAction()
    object Exit : UserProfileViewAction()
    /**
     * As a data object, ExitSuccess gets a readable toString, unlike the plain objects around it.
     */
    data object ExitSuccess : UserProfileViewAction()
    object DeleteAccount : UserProfileViewAction()
    object Login : UserProfileViewAction()
    object Back : UserProfileViewAction()
    data class EditProfile(val userProfile: UserProfile) : UserProfileViewAction()
    data class Copy(val code: String) : UserProfileViewAction()
    data class Share(val code: String) : UserProfileViewAction()
    data class OpenLink(val link: String) : UserProfileViewAction()
    object Reload : UserProfileViewAction()
    object OpenLoyaltyInfo : UserProfileViewAction()
    object OpenUserLoyaltyLevel : UserProfileViewAction()
    data class FillProfile(val userProfile: UserProfile) : UserProfileViewAction()
    data class ShowCdekIdAbout(
        val userProfile: UserProfile,
        val origin: CdekIDAboutOrigin
    ) : UserProfileViewAction()
}
