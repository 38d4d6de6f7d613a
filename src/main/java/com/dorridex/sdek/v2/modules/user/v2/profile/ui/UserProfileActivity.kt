/*
 * Builds UserProfileViewModel from APIs that the app's Retrofit creates and from the app
 * component's managers, draws UserProfileScreen from its state, and carries out its one-shot view
 * actions. Share hands the code to the system chooser as plain text; Back and ExitSuccess close
 * the activity.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.ImageLoader
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi
import com.dorridex.sdek.features.api.user.impl.data.api.UserCabinetApi
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewAction
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.viewmodel.UserProfileViewModel

/** Hosts the user's profile ([UserProfileScreen]), opened from the menu's user header. */
class UserProfileActivity : BaseV2Activity() {

    /**
     * The factory runs only when no view model is stored yet, so across recreation the screen
     * keeps the same instance and its state.
     */
    private val viewModel: UserProfileViewModel by viewModels {
        val appComponent = (application as SdekApplication).appComponent
        viewModelFactory {
            initializer {
                UserProfileViewModel(
                    userApi = appComponent.retrofit().create(UserApi::class.java),
                    userProfileManager = appComponent.userProfileManager(),
                    cabinetApi = appComponent.retrofit().create(UserCabinetApi::class.java),
                    checkSingleError = appComponent.checkSingleError(),
                    authManager = appComponent.authManager(),
                    errorsHelper = appComponent.errorsHelper(),
                    string = application::getString,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An action that was already handled arrives as null and, like any action not listed,
        // falls to else and is ignored.
        viewModel.viewAction.observe(this) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is UserProfileViewAction.Share -> startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.code), null)
                )
                UserProfileViewAction.Back, UserProfileViewAction.ExitSuccess -> finish()
                else -> Unit
            }
        }
        // One loader per activity instance, made outside setContent, so every recomposition shares
        // it instead of building its own.
        val imageLoaderHolder = ImageLoaderHolder(ImageLoader(this))
        setContent {
            AppTheme {
                // collectAsState starts from the flow's current value and recomposes the screen on
                // each new state.
                val viewState by viewModel.viewState.collectAsState()
                // Loyalty widget events are dropped here, because the lambda does nothing.
                UserProfileScreen(
                    viewModel = viewModel,
                    viewState = viewState,
                    imageLoaderHolder = imageLoaderHolder,
                    onUiEvent = viewModel::onUiEvent,
                    onLoyaltyUiEvent = {},
                    onActionData = viewModel::onActionData,
                )
            }
        }
    }

    companion object {
        /**
         * Opens the profile with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, UserProfileActivity::class.java)
    }
}
