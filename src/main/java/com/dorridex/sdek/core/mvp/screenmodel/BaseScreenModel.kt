package com.dorridex.sdek.core.mvp.screenmodel

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Base of the screen models that the MVP screens bind. It carries the user's login state, and the
 * number of requests in progress, which ProgressAndRetryShower follows to show a progress dialog
 * while it is above zero.
 */
open class BaseScreenModel {
    @JvmField
    val isLoggedIn = ObservableBoolean(false)

    @JvmField
    val isV1LoggedIn = ObservableBoolean(false)

    @JvmField
    val isV2LoggedIn = ObservableBoolean(false)

    private val progress = BehaviorProcessor.createDefault(0)

    /** Emits the number of requests in progress, starting with the current one. */
    val progressFlowable: Flowable<Int>
        get() = progress
}
