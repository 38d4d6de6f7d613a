package com.dorridex.sdek.ui.order.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorridex.sdek.databinding.FragmentOrderListBinding

/**
 * The user's orders tab: the order list layout (fragment_order_list) through its binding.
 */
class ShippingListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderListBinding.inflate(inflater, container, false).root
}
