package com.dorridex.sdek.utils.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.core.Observable as RxObservable

/** Bridges data-binding observables to RxJava. */
object BindingObservableUtils {
    /**
     * Emits [field]'s value now and on each change; null values are skipped (RxJava carries none).
     */
    @JvmStatic
    fun <T> getFieldObservable(field: ObservableField<T>): RxObservable<T & Any> = RxObservable.create { emitter ->
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                field.get()?.let { emitter.onNext(it) }
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { field.removeOnPropertyChangedCallback(callback) }
        field.get()?.let { emitter.onNext(it) }
    }
}
