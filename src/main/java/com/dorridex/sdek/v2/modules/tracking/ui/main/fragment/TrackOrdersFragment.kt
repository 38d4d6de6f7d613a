/*
 * Hosts the order tracking tab as a Compose screen and turns its view model's one-shot events into
 * navigation, clipboard copies and the find-order dialog. The list mode is kept in the fragment so
 * it can be set before a view exists; it is handed to the view model in onCreateView, and later
 * switches go straight through while a view exists. The find-order dialog reports back by fragment
 * result: the list is reloaded, then either the login tab or the found order's detail screen
 * opens. Moves outside the tab go through RootActivity's tabs, a browser intent for shop orders,
 * or the app navigator for order details.
 */
package com.dorridex.sdek.v2.modules.tracking.ui.main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.thirdparty.ThirdPartyOrderDetailNavDestination
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTab
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.order.common.domain.thirdpartyorder.FindOrderOrigin
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersNavigateAction
import com.dorridex.sdek.feature.order.tracking.di.TrackingComponent
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.ui.fragment.FindOrderFragment
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersNavigateAction
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersViewEvent
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.main.TrackMainScreen
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.viewmodel.TrackOrdersViewModel
import com.dorridex.sdek.ui.root.view.RootActivity

/**
 * The order tracking tab. It lists the delivery service's orders or the shop's, as [viewMode] says.
 */
class TrackOrdersFragment : BaseV2Fragment() {
    /** The list shown; the root activity switches it to the shop's orders for shop links. */
    var viewMode: ViewMode = ViewMode.CdekOrders
        /**
         * Outside code changes it only through setInitialViewMode or setViewMode.
         */
        private set

    /**
     * Because this is lazy, the view model is first looked up once the fragment has a context,
     * normally in onCreateView. It is scoped to the fragment, so it outlives each view.
     */
    private val viewModel: TrackOrdersViewModel by lazy {
        ViewModelProvider(this, TrackingComponent.get(requireContext()).trackOrdersViewModelFactory())[TrackOrdersViewModel::class.java]
    }

    /** Sets the list to show when the tab opens. */
    fun setInitialViewMode(viewMode: ViewMode) {
        // Only stores the mode; onCreateView passes it to the view model.
        this.viewMode = viewMode
    }

    /** Switches the list shown. */
    fun setViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
        // With no view, the stored mode is applied later in onCreateView instead.
        if (view != null) viewModel.setViewMode(viewMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mode is applied for each new view, so a mode set while no view existed takes effect.
        viewModel.setViewMode(viewMode)
        // getContentIfNotHandled gives each event's content only once, so a recreated view does
        // not repeat navigation or copies that were already handled.
        viewModel.navigateAction.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::navigate) }
        viewModel.shoppingNavigateAction.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::navigateShopping) }
        viewModel.copyOrderNumber.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let(::copy) }
        viewModel.findOrder.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { number ->
                FindOrderFragment.newInstance(FindOrderParams(number, FindOrderOrigin.TrackOrders))
                    .show(childFragmentManager, FindOrderFragment.TAG)
            }
        }
        // Tied to the view's lifecycle like the observers, so it is registered again with each new
        // view.
        childFragmentManager.setFragmentResultListener(FindOrderFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            viewModel.reload(force = false)
            if (result.getBoolean(FindOrderFragment.RESULT_LOGIN)) {
                navigate(TrackOrdersNavigateAction.Login)
            } else {
                // The result must carry a tracking number and a provider name that matches an
                // OrderInfoProvider constant, or the !! or valueOf throws.
                openOrderDetail(
                    trackingNumber = result.getString(FindOrderFragment.RESULT_TRACKING_NUMBER)!!,
                    orderInfoProvider = OrderInfoProvider.valueOf(result.getString(FindOrderFragment.RESULT_PROVIDER)!!)
                )
            }
        }
        // One image loader per view, shared with the whole screen through the holder.
        val imageLoaderHolder = ImageLoaderHolder(ImageLoader(inflater.context))
        return ComposeView(inflater.context).apply {
            setContent {
                TrackMainScreen(
                    viewModel = viewModel,
                    imageLoaderHolder = imageLoaderHolder,
                    onNavigateToShopping = { viewModel.onEvent(TrackOrdersViewEvent.ShowShopping) },
                    onShoppingGoodsSelected = {
                        viewModel.onEvent(TrackOrdersViewEvent.ShoppingGoodsSelected(id = it.id, title = it.name))
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads with force = false each time the tab returns to the front.
        viewModel.reload(force = false)
    }

    private fun navigate(action: TrackOrdersNavigateAction) {
        // This is null when the host is not a RootActivity, and then the tab switches below do
        // nothing.
        val root = activity as? RootActivity
        when (action) {
            is TrackOrdersNavigateAction.OpenOrderDetail -> openOrderDetail(action.trackingNumber, action.orderInfoProvider)
            // The shop's goods and the login live on the shopping and menu tabs.
            is TrackOrdersNavigateAction.ShowShoppingGoodsDetail, TrackOrdersNavigateAction.ShowShopping ->
                root?.openTab(RootActivityTab.SHOPPING)
            // Login sends the user to the menu tab.
            TrackOrdersNavigateAction.Login -> root?.openTab(RootActivityTab.MENU)
        }
    }

    private fun navigateShopping(action: ShoppingOrdersNavigateAction) {
        when (action) {
            is ShoppingOrdersNavigateAction.OpenShoppingOrderDetail ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            // A shop login takes the same path as the tracking tab's login.
            ShoppingOrdersNavigateAction.Login -> navigate(TrackOrdersNavigateAction.Login)
        }
    }

    /**
     * The service's own order opens the order-detail screen, a third-party order its tracking
     * screen, both through the app's navigator.
     */
    private fun openOrderDetail(trackingNumber: String, orderInfoProvider: OrderInfoProvider) {
        val destination = when (orderInfoProvider) {
            // Orders of the service itself are opened with the TrackOrders entry point.
            OrderInfoProvider.Cdek -> CdekOrderDetailNavDestination(CdekOrderDetailParams(trackingNumber, OrderDetailEntryPoint.TrackOrders))
            OrderInfoProvider.ThirdParty -> ThirdPartyOrderDetailNavDestination(trackingNumber)
        }
        // The app navigator builds the intent for the chosen destination.
        startActivity(
            (requireContext().applicationContext as SdekApplication).appComponent.appNavigator().createIntent(requireContext(), destination)
        )
    }

    private fun copy(orderNumber: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The order number is both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(orderNumber, orderNumber))
        Toast.makeText(requireContext(), R.string.order_details_number_copy_success, Toast.LENGTH_SHORT).show()
    }
}
