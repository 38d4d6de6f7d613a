/*
 * Draws the menu tab from MenuV3ViewModel. The user header comes first and is left out for a
 * guest. After it comes one row per code from items(), titled by menuItemTitle. Every tap goes to
 * onItemClick, and the fragment opens the screen.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoState
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock.MenuItemViewWithCustomBadge
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock.MenuV3ItemCode
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.userinfo.UserInfoStateView
import com.dorridex.sdek.v2.modules.menu.v3.ui.viewmodel.MenuV3ViewModel

/** The menu tab: the user header (none for a guest), then the menu's entries. */
@Composable
fun MenuV3Screen(viewModel: MenuV3ViewModel) {
    // Nothing is drawn while the LiveData holds no value. Each new value recomposes the screen.
    val userInfoViewState = viewModel.userInfoViewState.observeAsState().value ?: return
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Loading, ShowData and Error all show the header; only Guest hides it.
        if (userInfoViewState.userInfoState != UserInfoState.Guest) {
            UserInfoStateView(
                state = userInfoViewState,
                onShowProfileClick = { viewModel.onItemClick(MenuV3ItemCode.ShowProfile) }
            )
        }
        // items() is called during composition, so the entries follow the auth token as it is at
        // each recomposition.
        viewModel.items().forEach { code ->
            MenuItemViewWithCustomBadge(
                badge = null,
                title = stringResource(menuItemTitle(code)),
                onClick = { viewModel.onItemClick(code) }
            )
        }
    }
}

/**
 * Codes not listed, such as ShowProfile, fall back to the generic menu title.
 */
private fun menuItemTitle(code: MenuV3ItemCode): Int = when (code) {
    MenuV3ItemCode.LogIn -> R.string.menu_log_in
    MenuV3ItemCode.TestMenuItem -> R.string.menu_test_screen
    MenuV3ItemCode.AboutApp -> R.string.app_about
    MenuV3ItemCode.GetCdekID -> R.string.menu_cdek_id
    MenuV3ItemCode.NotificationList -> R.string.menu_notifications
    MenuV3ItemCode.Contacts -> R.string.menu_contacts
    MenuV3ItemCode.CompomnentsCatalog -> R.string.menu_components_catalog
    MenuV3ItemCode.ShadowsConfigActivity -> R.string.menu_shadows_config
    MenuV3ItemCode.AppiumTestMenuItem -> R.string.menu_appium_test
    MenuV3ItemCode.ShowLoyaltyProgram -> R.string.menu_loyalty_program
    else -> R.string.root_menu_menu
}
