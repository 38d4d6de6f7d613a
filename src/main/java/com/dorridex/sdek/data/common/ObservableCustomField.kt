package com.dorridex.sdek.data.common

import androidx.databinding.ObservableField

/**
 * Observable value that screen models expose to two-way bound fields (search query, phone
 * numbers); it starts with the given value and notifies its observers on each change.
 */
open class ObservableCustomField<T>(value: T) : ObservableField<T>(value)
