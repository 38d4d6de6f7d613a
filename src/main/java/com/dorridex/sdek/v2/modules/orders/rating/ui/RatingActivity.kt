/*
 * Shows the employee rating screen for one order and turns the view model's events into toasts or
 * the end of the activity. The view model is built from the intent's order number and form, plus a
 * repository over the order-detail API made from the app's Retrofit, a resources provider and the
 * app's errors helper. The Compose screen and the event collector share that one view model. A
 * non-null event is shown as a long toast; a null event closes the screen, and RESULT_OK is set
 * only when the state's mode is SUCCESS.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.employeeevaluation.EvaluationForm
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.ui.rating.data.RatingMode
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailApi
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailRepository
import com.dorridex.sdek.v2.modules.orders.rating.ui.compose.RatingScreen
import com.dorridex.sdek.v2.modules.orders.rating.ui.viewmodel.RatingViewModel
import kotlinx.coroutines.launch

/** Hosts the employee rating of an order; the result is OK once the rating was sent. */
class RatingActivity : BaseV2Activity() {

    /**
     * The factory runs only when no view model is kept for this activity yet, so after a rotation
     * the kept one is reused with its state. Both extras must have been put by createIntent, or
     * the !! throws.
     */
    private val viewModel: RatingViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (application as SdekApplication).appComponent
                RatingViewModel(
                    orderNumber = intent.getStringExtra(KEY_ORDER_NUMBER)!!,
                    form = intent.getParcelableExtra(KEY_FORM)!!,
                    repository = OrderDetailRepository(appComponent.retrofit.create(OrderDetailApi::class.java)),
                    resourcesProvider = ResourcesProvider(applicationContext),
                    errorsHelper = appComponent.errorsHelper
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { RatingScreen(viewModel) } }
        // The collector runs in the activity's lifecycle scope, and the channel behind events
        // hands each event to one collector only.
        lifecycleScope.launch {
            viewModel.events.collect { message ->
                if (message != null) {
                    Toast.makeText(this@RatingActivity, message, Toast.LENGTH_LONG).show()
                } else {
                    // The view model sends the closing event from both the success and the expired
                    // state, and only success reports OK to the caller.
                    if (viewModel.viewState.mode == RatingMode.SUCCESS) setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        private const val KEY_ORDER_NUMBER = "orderNumber"
        private const val KEY_FORM = "form"

        /**
         * Puts the two extras under the keys that the view model factory reads back.
         */
        fun createIntent(context: Context, orderNumber: String, form: EvaluationForm): Intent =
            Intent(context, RatingActivity::class.java).putExtra(KEY_ORDER_NUMBER, orderNumber).putExtra(KEY_FORM, form)
    }
}
