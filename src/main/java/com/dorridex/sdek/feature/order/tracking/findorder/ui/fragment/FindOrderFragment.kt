/*
 * Shows the order search as a dialog. It gets a FindOrderViewModel from the shared tracking
 * component, hands it the parameters from its arguments, and draws the current view state with
 * Compose. Button taps go to the view model. One-off view actions come back through a LiveData of
 * events and become a dismissal, a share chooser, or fragment results for the parent fragment
 * manager. The host learns of a found order or a login request only through RESULT_KEY.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.tracking.di.TrackingComponent
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButton
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.FindOrderViewAction
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate.FindOrderViewState
import com.dorridex.sdek.feature.order.tracking.findorder.ui.compose.FindOrderStyles
import com.dorridex.sdek.feature.order.tracking.findorder.ui.compose.ViewActionButtonsPanel
import com.dorridex.sdek.feature.order.tracking.findorder.ui.viewmodel.FindOrderViewModel

/**
 * The search of an order by number, as a dialog over its host: the loading state, the result's
 * message with its buttons, or the phone-digits field. A found order goes back to the host as
 * the fragment result [RESULT_KEY].
 */
class FindOrderFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so the same view model and its search outlive a recreated view. The
     * factory runs only when no view model is stored yet.
     */
    private val viewModel: FindOrderViewModel by lazy {
        ViewModelProvider(this, TrackingComponent.get(requireContext()).findOrderViewModelFactory())[FindOrderViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be made through newInstance; without the ARG_PARAMS parcelable, the !!
        // throws. init runs again each time the view is created.
        @Suppress("DEPRECATION")
        viewModel.init(requireArguments().getParcelable<FindOrderParams>(ARG_PARAMS)!!)
        // Observed with the view's lifecycle, so actions stop reaching a destroyed view. An action
        // is handled only when getContentIfNotHandled returns it.
        viewModel.viewAction.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(::handleViewAction)
        }
        return ComposeView(inflater.context).apply {
            setContent { AppTheme { FindOrderContent(viewModel.viewState.value) } }
        }
    }

    /**
     * Setting the found-order result does not close the dialog by itself; the order travels as its
     * id, number and provider name. A not-found report opens the system share chooser with only
     * the order number as plain text.
     */
    private fun handleViewAction(action: FindOrderViewAction) {
        when (action) {
            // The dialog draws no order number field, so there is nothing to clear here.
            FindOrderViewAction.ClearEnterOrderNumberField -> Unit
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            FindOrderViewAction.Exit -> dismissAllowingStateLoss()
            FindOrderViewAction.RequestAuth -> {
                // The result is set before the dismissal, and it carries only RESULT_LOGIN, so the
                // host can tell a login request from a found order.
                parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_LOGIN to true))
                dismissAllowingStateLoss()
            }
            is FindOrderViewAction.ShowOrderDetail -> parentFragmentManager.setFragmentResult(
                RESULT_KEY,
                bundleOf(
                    RESULT_ORDER_ID to action.trackingInfo.orderId,
                    RESULT_TRACKING_NUMBER to action.trackingInfo.trackingNumber,
                    RESULT_PROVIDER to action.trackingInfo.orderInfoProvider.name
                )
            )
            is FindOrderViewAction.OrderNotFoundSendResponse -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.orderNumber),
                    null
                )
            )
        }
    }

    @Composable
    private fun FindOrderContent(state: FindOrderViewState) {
        // The typed digits are kept in the composition and saved across recreation, not in the
        // view model, which sees them only when Confirm is pressed.
        var digits by rememberSaveable { mutableStateOf("") }
        // Each button type maps to one view-model call. ConfirmPhoneDigits sends whatever is in
        // the field, and checking happens in the use case.
        val onAction: (ActionButton) -> Unit = { button ->
            when (button) {
                is ActionButton.Retry -> viewModel.retry()
                is ActionButton.Login -> viewModel.onAuthRequested()
                is ActionButton.Close -> viewModel.onClose()
                is ActionButton.ConfirmPhoneDigits -> viewModel.onPhoneDigitsEntered(digits)
                is ActionButton.SendResponse -> viewModel.onSendResponse()
            }
        }
        Surface(Modifier.fillMaxWidth().setTestTag("FindOrder")) {
            Column(Modifier.padding(16.dp)) {
                // Null draws only its buttons. Loading and ShowMessage draw text above the
                // buttons, and only EnterLastPhoneDigits has an input field.
                when (state) {
                    is FindOrderViewState.Null -> ViewActionButtonsPanel(state.viewActions, onAction)
                    is FindOrderViewState.Loading -> {
                        Text(state.title, style = FindOrderStyles.titleStyle)
                        Text(state.message, style = FindOrderStyles.messageStyle)
                        CircularProgressIndicator(Modifier.padding(vertical = 8.dp))
                        ViewActionButtonsPanel(state.viewActions, onAction)
                    }
                    is FindOrderViewState.ShowMessage -> {
                        Image(painterResource(state.iconId), contentDescription = null, modifier = Modifier.size(64.dp))
                        // The title is optional: ManyFound and Unknown without a server title, and
                        // failed searches, show the message alone.
                        state.title?.let { Text(it, style = FindOrderStyles.titleStyle) }
                        Text(state.message, style = FindOrderStyles.messageStyle)
                        ViewActionButtonsPanel(state.viewActions, onAction)
                    }
                    is FindOrderViewState.EnterLastPhoneDigits -> {
                        Text(state.message, style = FindOrderStyles.messageStyle)
                        // NumberPassword asks for a numeric keyboard, but onValueChange takes any
                        // text, so length and characters are checked only after Confirm.
                        OutlinedTextField(
                            value = digits,
                            onValueChange = { digits = it },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                            modifier = Modifier.fillMaxWidth().setTestTag("PhoneDigitsField")
                        )
                        ViewActionButtonsPanel(state.viewActions, onAction)
                    }
                }
            }
        }
    }

    /**
     * The RESULT_ keys name the entries of the RESULT_KEY bundle. A found order fills the order
     * id, tracking number and provider entries, and a login request fills only RESULT_LOGIN.
     */
    companion object {
        const val TAG = "FindOrderFragment"
        const val RESULT_KEY = "findOrderResult"
        const val RESULT_ORDER_ID = "orderId"
        const val RESULT_TRACKING_NUMBER = "trackingNumber"
        const val RESULT_PROVIDER = "provider"
        const val RESULT_LOGIN = "login"
        private const val ARG_PARAMS = "params"

        /**
         * The params go into the arguments as a Parcelable and are read back under ARG_PARAMS when
         * the view is created.
         */
        fun newInstance(params: FindOrderParams) = FindOrderFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
