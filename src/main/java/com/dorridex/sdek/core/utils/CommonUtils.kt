package com.dorridex.sdek.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Explicit no-op for branches that deliberately do nothing. */
fun doNothing() = Unit

/** True when the string is neither null nor blank; the opposite of isNullOrBlank. */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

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

/** Colour value of resource [colorRes] in this context's theme. */
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Shows [text] in a short toast. */
fun Context.toastShort(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Calls [onClicked] when a touch ends on the right (end) compound drawable, such as an address
 * book icon inside the field.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    setOnTouchListener { view, event ->
        val drawable = compoundDrawables[2]
        if (drawable != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= view.width - view.paddingRight - drawable.bounds.width()
        ) {
            onClicked(this)
            true
        } else {
            false
        }
    }
}
