package com.dorridex.sdek.ui.order.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.base.tabPlaceholderView

/**
 * The user's orders tab.
 */
class ShippingListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tabPlaceholderView(context = inflater.context, title = R.string.root_menu_orders)
}
