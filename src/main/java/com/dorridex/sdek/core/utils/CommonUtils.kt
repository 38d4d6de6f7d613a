package com.dorridex.sdek.core.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

/** Explicit no-op for branches that deliberately do nothing. */
fun doNothing() = Unit

/** True when the string is neither null nor blank; the opposite of isNullOrBlank. */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** Null becomes 0. */
fun Int?.orZero(): Int = this ?: 0

/** Runs [block] with the string only when it is neither null nor blank. */
inline fun <R> String?.letIfNotBlank(block: (String) -> R): R? =
    if (isNullOrBlank()) null else block(this)

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows [text] when it is not empty, otherwise hides the view. */
fun TextView.showIfNotEmpty(text: CharSequence?) {
    this.text = text
    if (text.isNullOrEmpty()) gone() else show()
}

/** Identity hash code in hex, to tell instances apart in logs. */
fun Any.hashHex(): String = Integer.toHexString(System.identityHashCode(this))

/** Layout inflater of this context. */
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/** Converts [value] dp into whole pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
