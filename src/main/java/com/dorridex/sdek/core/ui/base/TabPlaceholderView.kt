package com.dorridex.sdek.core.ui.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The content of a root tab whose screen is not in this build yet: its title, centred.
 */
fun tabPlaceholderView(context: Context, @StringRes title: Int): View =
    TextView(context).apply {
        setText(title)
        gravity = Gravity.CENTER
        textSize = 20f
    }
