/*
 * Hosts the order detail Compose screen and carries out the order actions that leave it. The view
 * model is built on first use from the order number in the intent's params, with a repository over
 * the Retrofit API and the app component. onCreate sets the screen content and starts collecting
 * the view model's actions and messages. Actions that open another screen go through activity
 * result launchers, whose results send ReloadOrder back to the view model so the order is fetched
 * again.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailApi
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailRepository
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.OrderDetailScreen
import com.dorridex.sdek.v2.modules.orders.detail.ui.viewmodel.OrderDetailViewModel
import com.dorridex.sdek.ui.payment.view.PaymentCustomizableWebActivity
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.OrderPaymentV2Activity
import com.dorridex.sdek.v2.modules.orders.rating.ui.RatingActivity
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the order detail screen of the order in its [CdekOrderDetailParams], and carries out the
 * actions that leave the screen.
 */
class OrderDetailActivity : BaseV2Activity() {

    /**
     * Lazy, so the intent is read on first use. The intent must come from createIntent, because a
     * missing extra makes the !! throw.
     */
    private val params: CdekOrderDetailParams by lazy { intent.getParcelableExtra(KEY_PARAMS)!! }

    /**
     * viewModels keeps one instance across configuration changes, so this initializer runs only
     * when no instance exists yet.
     */
    private val viewModel: OrderDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The cast holds only if the application object is a SdekApplication.
                val appComponent = (application as SdekApplication).appComponent
                OrderDetailViewModel(
                    orderNumber = params.orderNumber,
                    repository = OrderDetailRepository(appComponent.retrofit.create(OrderDetailApi::class.java)),
                    appComponent = appComponent,
                    resourcesProvider = ResourcesProvider(applicationContext)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                OrderDetailScreen(viewModel = viewModel, orderNumber = params.orderNumber, onBack = ::finish)
            }
        }
        // Because both collectors are launched straight in lifecycleScope, they run until the
        // activity is destroyed, not only while it is visible.
        lifecycleScope.launch { viewModel.actions.collect(::onOrderAction) }
        lifecycleScope.launch {
            viewModel.messages.collect { Toast.makeText(this@OrderDetailActivity, it, Toast.LENGTH_LONG).show() }
        }
    }

    /** A sent rating or a payment made changes the order, so it is loaded again. */
    private val changesOrder = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Reloads only on RESULT_OK, so a cancelled rating or payment leaves the order as it is.
        if (it.resultCode == RESULT_OK) viewModel.onOrderAction(OrderAction.ReloadOrder())
    }

    /** The cash on delivery's payment page closed, paid or not: the order is loaded again, which ends the widget's progress. */
    private val cashOnDeliveryPaid = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onOrderAction(OrderAction.ReloadOrder())
    }

    /** Builds the payment page's intent for this activity. */
    private val intentStarter = object : IntentStarter {
        override fun createIntent(cls: Class<*>) = Intent(this@OrderDetailActivity, cls)
        override fun start(intent: Intent, requestCode: Int, options: Bundle?) = startActivityForResult(intent, requestCode, options)
    }

    private fun onOrderAction(action: OrderAction) {
        // EvaluateEmployee needs the view model's evaluation form to be non-null, and
        // CashOnDeliveryPayment needs its payment URL to be non-null; otherwise the !! throws.
        // Actions not listed here are only logged.
        when (action) {
            OrderAction.EvaluateEmployee ->
                changesOrder.launch(RatingActivity.createIntent(this, params.orderNumber, viewModel.evaluationForm!!))
            // Goes through changesOrder, so only a payment that returns RESULT_OK reloads the
            // order.
            OrderAction.StartPayment -> changesOrder.launch(OrderPaymentV2Activity.createIntent(this, params.orderNumber))
            is OrderAction.CashOnDeliveryPayment -> cashOnDeliveryPaid.launch(
                PaymentCustomizableWebActivity.createIntent(
                    intentStarter, viewModel.paymentUrl!!, getString(R.string.order_detail_cash_on_delivery),
                    successIcon = R.drawable.ic_tabler_circle_check, successTitle = R.string.payment_success_title,
                    successDescription = R.string.payment_success_description,
                    failIcon = R.drawable.ic_status_group_state_final_fail, failTitle = R.string.payment_fail_title,
                    failDescription = R.string.payment_fail_description, button = R.string.payment_done
                )
            )
            // The recipient is one of the delivery's conditions; a saved recipient reloads the order.
            OrderAction.ChangeDeliveryConditions -> changesOrder.launch(
                (application as SdekApplication).appComponent.appNavigator().createIntent(this) { EditPersonParams(params.orderNumber) }
            )
            else -> Timber.d("order action not handled here: $action")
        }
    }

    companion object {
        /**
         * The one key used both to put the params in createIntent and to read them back in params.
         */
        private const val KEY_PARAMS = "params"

        /** Opens the order detail of the order that [params] names. */
        fun createIntent(context: Context, params: CdekOrderDetailParams): Intent =
            Intent(context, OrderDetailActivity::class.java).putExtra(KEY_PARAMS, params)
    }
}
