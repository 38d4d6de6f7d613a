/*
 * Function object that inflates the loader item layout for a given parent.
 */
package com.dorridex.sdek.v2.modules.core.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.utils.getLayoutInflater

internal class LoadMoreItemInflater(
    private val context: Context,
) : (ViewGroup) -> View {

    /**
     * Passing false uses the parent only for layout params, so the caller attaches the view.
     */
    override fun invoke(parent: ViewGroup) =
        context.getLayoutInflater()
            .inflate(R.layout.item_loader, parent, false)
}
