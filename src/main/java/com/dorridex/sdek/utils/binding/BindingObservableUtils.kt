package com.dorridex.sdek.utils.binding

import androidx.databinding.ObservableField
import io.reactivex.rxjava3.core.Observable
import androidx.databinding.Observable as BindingObservable

/**
 * Rx streams over data-binding fields.
 */
object BindingObservableUtils {
    /** Each later non-null value of [field], until the subscription ends. */
    @JvmStatic
    fun <T : Any> getFieldObservable(field: ObservableField<T>): Observable<T> = Observable.create { emitter ->
        val callback = object : BindingObservable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
                field.get()?.let { emitter.onNext(it) }
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { field.removeOnPropertyChangedCallback(callback) }
    }
}
