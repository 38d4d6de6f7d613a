package com.dorridex.sdek.core.ui.common.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The system input method manager, for showing or hiding the keyboard. */
fun Context.getInputMethodManager(): InputMethodManager =
    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
