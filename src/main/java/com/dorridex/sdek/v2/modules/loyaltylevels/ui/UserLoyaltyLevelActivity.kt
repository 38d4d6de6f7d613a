/*
 * Hosts the loyalty level screen and builds its view model from the app component, passing the API
 * call and the error helper in as plain values. The screen's events come to onUiEvent: back and
 * the bonus button are handled here, while refresh and retry go on to the view model. The screen
 * recomposes from the view model's viewState LiveData, and one image loader serves the whole
 * screen.
 */
package com.dorridex.sdek.v2.modules.loyaltylevels.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.ImageLoader
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.loyaltylevels.data.UserLoyaltyLevelApi
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevel
import com.dorridex.sdek.v2.modules.loyaltylevels.viewmodel.UserLoyaltyLevelViewModel
import com.dorridex.sdek.v2.modules.loyaltyprogram.ui.BonusActivity

/**
 * Hosts [UserLoyaltyLevelScreen], opened from the menu's loyalty programme entry; its button opens
 * the bonus-burn forecast ([BonusActivity]).
 */
class UserLoyaltyLevelActivity : BaseV2Activity() {

    /**
     * The factory lambda runs only when the view model store has no instance yet, so a recreated
     * activity gets the same view model and does not load again. The API proxy is created at that
     * point too.
     */
    private val viewModel: UserLoyaltyLevelViewModel by viewModels {
        val appComponent = (application as SdekApplication).appComponent
        val api = appComponent.retrofit().create(UserLoyaltyLevelApi::class.java)
        val checkSingleError = appComponent.checkSingleError()
        viewModelFactory {
            initializer {
                // loadLevel is a function, not a Single, so each call builds a new request. Each
                // request passes through checkSingleError's transformer before the view model
                // subscribes.
                UserLoyaltyLevelViewModel(
                    loadLevel = { api.getUserLoyaltyLevel().compose(checkSingleError<UserLoyaltyLevel>()) },
                    errorsHelper = appComponent.errorsHelper(),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is created once per onCreate, outside setContent, so recompositions reuse it
        // rather than build a new one.
        val imageLoaderHolder = ImageLoaderHolder(ImageLoader(this))
        setContent {
            AppTheme {
                // observeAsState can give null before a value arrives; the theme then draws
                // nothing until a state exists.
                val viewState = viewModel.viewState.observeAsState().value ?: return@AppTheme
                UserLoyaltyLevelScreen(viewModel, viewState, imageLoaderHolder, ::onUiEvent)
            }
        }
    }

    /**
     * Back and the bonus button need the activity to finish or start another activity; every other
     * event goes to the view model, which acts only on refresh and retry.
     */
    private fun onUiEvent(event: UserLoyaltyLevelUiEvent) {
        when (event) {
            UserLoyaltyLevelUiEvent.OnBackClick -> finish()
            UserLoyaltyLevelUiEvent.OnBonusBurnClick -> startActivity(BonusActivity.createIntent(this))
            else -> viewModel.onUiEvent(event)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, UserLoyaltyLevelActivity::class.java)
    }
}
