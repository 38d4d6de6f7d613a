package com.dorridex.sdek.data.model

/** An item of a list the user checks: [uid] keys it, [value] is the item. */
data class CheckableWrapper<T>(val uid: String, val value: T, val isChecked: Boolean = false)
