package com.dorridex.sdek.core.utils

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast. */
fun Context.toastShort(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
