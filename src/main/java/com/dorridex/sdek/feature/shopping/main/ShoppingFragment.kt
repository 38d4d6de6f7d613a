package com.dorridex.sdek.feature.shopping.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.ui.base.tabPlaceholderView

/**
 * The shop tab. It opens the shop's app links handed to it.
 */
class ShoppingFragment : Fragment() {
    /** The last app link the shop was asked to open. */
    var openedAppLink: ShoppingAppLink? = null
        private set

    /** Opens [appLink] in the shop. */
    fun processApplink(appLink: ShoppingAppLink) {
        openedAppLink = appLink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tabPlaceholderView(context = inflater.context, title = R.string.root_menu_shopping)
}
