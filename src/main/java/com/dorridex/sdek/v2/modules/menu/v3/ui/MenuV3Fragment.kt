/*
 * Hosts the menu tab as a Compose view and opens the screen for each entry the user taps.
 * MenuV3Screen draws from the view model and passes taps to onItemClick, which posts a single
 * event on openItem. onViewCreated observes that event, and open maps its code to an Intent.
 * onResume calls refresh, so the header and the entry list are rebuilt each time the tab is shown
 * again.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.notifications.NotificationsNavDestination
import com.dorridex.sdek.core.ui.components.catalog.activity.ComponentsCatalogActivity
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview.ShadowsConfigActivity
import com.dorridex.sdek.features.api.applinks.processors.main.ContactsDestination
import com.dorridex.sdek.v2.modules.experiments.testing.testactivity1.Test1ComposeActivity
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.IdxActivity
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.UserProfileActivity
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginByPhoneParams
import com.dorridex.sdek.v2.modules.TestActivity
import com.dorridex.sdek.v2.modules.aboutApp.ui.AboutAppActivity
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.MenuV3Screen
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock.MenuV3ItemCode
import com.dorridex.sdek.v2.modules.menu.v3.ui.viewmodel.MenuV3ViewModel
import com.dorridex.sdek.v2.modules.loyaltylevels.ui.UserLoyaltyLevelActivity
import com.dorridex.sdek.v2.modules.loyaltylevels.data.UserLoyaltyLevelApi
import timber.log.Timber

/**
 * The menu tab: the user header and the menu's entries; a tapped entry opens its screen.
 */
class MenuV3Fragment : BaseV2Fragment() {

    /**
     * The factory runs only when the view model is first created for this fragment's store; later
     * lookups reuse that instance and its dependencies. The first access happens in composition or
     * in onViewCreated, when requireActivity is already attached.
     */
    private val viewModel: MenuV3ViewModel by viewModels {
        val appComponent = (requireActivity().application as SdekApplication).appComponent
        viewModelFactory {
            initializer {
                // isDebugEnabled decides whether items() adds the test screens and the UI-kit
                // catalog.
                MenuV3ViewModel(
                    userInfoManager = appComponent.userInfoManager(),
                    authManager = appComponent.authManager(),
                    loyaltyLevelApi = appComponent.retrofit().create(UserLoyaltyLevelApi::class.java),
                    isDebugEnabled = (requireActivity().application as SdekApplication).appProperties().isDebugEnabled,
                )
            }
        }
    }

    /**
     * No XML layout is used; the whole tab is this ComposeView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { AppTheme { MenuV3Screen(viewModel = viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not stack observers. LiveData hands its last event to each new observer, so
        // only getContentIfNotHandled decides whether that event opens a screen again.
        viewModel.openItem.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(::open)
        }
    }

    override fun onResume() {
        super.onResume()
        // refresh resets the header state and asks userInfoManager to load again. After a login,
        // for example, initialState turns from Guest to Loading. The changed state recomposes the
        // screen, and items() then drops LogIn and adds GetCdekID and ShowLoyaltyProgram.
        viewModel.refresh()
    }

    /**
     * The navigator is looked up from the application component on each call and is not kept.
     */
    private fun appNavigator() = (requireActivity().application as SdekApplication).appComponent.appNavigator()

    /**
     * A code with no branch here is only logged. A new entry in items() therefore needs its own
     * branch, or tapping it opens nothing.
     */
    private fun open(code: MenuV3ItemCode) {
        when (code) {
            MenuV3ItemCode.TestMenuItem -> startActivity(Intent(requireContext(), TestActivity::class.java))
            MenuV3ItemCode.AboutApp -> startActivity(Intent(requireContext(), AboutAppActivity::class.java))
            // The navigator builds the login Intent from LoginByPhoneParams, which is created with
            // its defaults.
            MenuV3ItemCode.LogIn -> startActivity(appNavigator().createIntent(requireContext()) { LoginByPhoneParams() })
            MenuV3ItemCode.GetCdekID -> startActivity(IdxActivity.createIntent(requireContext()))
            MenuV3ItemCode.ShowProfile -> startActivity(UserProfileActivity.createIntent(requireContext()))
            MenuV3ItemCode.NotificationList -> startActivity(appNavigator().createIntent(requireContext(), NotificationsNavDestination()))
            MenuV3ItemCode.Contacts -> startActivity(appNavigator().createIntent(requireContext(), ContactsDestination))
            MenuV3ItemCode.CompomnentsCatalog -> startActivity(ComponentsCatalogActivity.createIntent(requireContext()))
            MenuV3ItemCode.ShadowsConfigActivity -> startActivity(Intent(requireContext(), ShadowsConfigActivity::class.java))
            MenuV3ItemCode.AppiumTestMenuItem -> startActivity(Intent(requireContext(), Test1ComposeActivity::class.java))
            MenuV3ItemCode.ShowLoyaltyProgram -> startActivity(UserLoyaltyLevelActivity.createIntent(requireContext()))
            else -> Timber.d("menu: $code has no screen yet")
        }
    }
}
