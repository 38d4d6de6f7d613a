/*
 * Opens the bonus-burn forecast. The activity wires the paging API into an interactor, wraps that
 * in the use case, and passes the result to BonusViewModel. It then draws BonusScreen and carries
 * out the view model's navigation requests: rules and why-burn through the app navigator's
 * actions, and chat by starting the navigator's intent.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.data.server.responseparser.HandlePaginationResponse
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenLoyaltyProgramRulesNavAction
import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.features.api.applinks.processors.main.ChatDestination
import com.dorridex.sdek.v2.modules.loyaltyprogram.data.LoyaltyProgramApi
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.interactors.BonusBurnForecastInteractor
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusNavigationRequest
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase.BonusBurnUC
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastItemConverter

/**
 * Hosts [BonusScreen], the user's bonus-burn forecast: the rules and why-burn pages open as the
 * app opens web pages (through its navigator's actions), the chat through [ChatDestination].
 */
class BonusActivity : BaseV2Activity() {

    private val viewModel: BonusViewModel by viewModels {
        val appComponent = (application as SdekApplication).appComponent
        val api = appComponent.retrofit().create(LoyaltyProgramApi::class.java)
        // HandlePaginationResponse wraps the error check and turns each Retrofit response into a
        // paginated result for the interactor.
        val handlePagination = HandlePaginationResponse(appComponent.checkSingleError())
        viewModelFactory {
            initializer {
                // The interactor is built inside the initializer, so each view model owns its own
                // interactor and paging state.
                val interactor = BonusBurnForecastInteractor(
                    loadPage = { params ->
                        api.getBonusBurnForecast(page = params.page, pageSize = params.limit)
                            .compose(handlePagination.invoke<BonusBurnForecastItem>())
                    },
                    errorsHelper = appComponent.errorsHelper(),
                    resources = resources,
                )
                BonusViewModel(
                    bonusBurn = BonusBurnUC(interactor, BonusBurnForecastItemConverter(resources)),
                    rulesUrl = LOYALTY_RULES_URL,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back goes straight to finish; the view model never sees it.
        setContent { AppTheme { BonusScreen(viewModel = viewModel, onBackClick = ::finish) } }
        // getContentIfNotHandled gives each request once, so re-observing after recreation does
        // not open the same page again.
        viewModel.navigation.observe(this) { event -> event.getContentIfNotHandled()?.let(::navigate) }
    }

    private fun navigate(request: BonusNavigationRequest) {
        // The navigator is fetched on each request rather than held as a field.
        val appNavigator = (application as SdekApplication).appComponent.appNavigator()
        when (request) {
            is BonusNavigationRequest.ShowRules -> appNavigator.executeAction(this) { OpenLoyaltyProgramRulesNavAction(request.url) }
            BonusNavigationRequest.ShowWhyBurn -> appNavigator.executeAction(this) { OpenChromeTabsNavAction(url = WHY_BURN_URL) }
            // Chat starts through an intent from the navigator, not through an action like the two
            // pages above.
            BonusNavigationRequest.OpenChat -> startActivity(appNavigator.createIntent(this) { ChatDestination })
        }
    }

    companion object {
        /**
         * The rules address reaches the view model as rulesUrl and returns inside ShowRules; the
         * why-burn address is used only here.
         */
        const val LOYALTY_RULES_URL = "https://www.delivery.example/ru/loyalty/rules"
        const val WHY_BURN_URL = "https://www.delivery.example/ru/loyalty/why-bonuses-burn"

        fun createIntent(context: Context) = Intent(context, BonusActivity::class.java)
    }
}
