package com.dorridex.sdek.v2.modules.tracking.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.ui.base.tabPlaceholderView
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode

/**
 * The order tracking tab. It lists the delivery service's orders or the shop's, as [viewMode] says.
 */
class TrackOrdersFragment : BaseV2Fragment() {
    /** The list shown; the root activity switches it to the shop's orders for shop links. */
    var viewMode: ViewMode = ViewMode.CdekOrders
        private set

    /** Sets the list to show when the tab opens. */
    fun setInitialViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
    }

    /** Switches the list shown. */
    fun setViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tabPlaceholderView(context = inflater.context, title = R.string.root_menu_tracking)
}
