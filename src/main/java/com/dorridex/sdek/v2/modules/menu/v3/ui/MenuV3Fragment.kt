package com.dorridex.sdek.v2.modules.menu.v3.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.ui.base.tabPlaceholderView

/**
 * The menu tab.
 */
class MenuV3Fragment : BaseV2Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tabPlaceholderView(context = inflater.context, title = R.string.root_menu_menu)
}
