package com.dorridex.sdek.core.utils

import androidx.lifecycle.MutableLiveData
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent

/**
 * Posts [value] once: wrapped so that an observer that comes back (or a second observer) does not
 * act on it again.
 */
fun <T> MutableLiveData<ViewModelSingleEvent<T>>.setSingleEvent(value: T) {
    this.value = ViewModelSingleEvent(value)
}
