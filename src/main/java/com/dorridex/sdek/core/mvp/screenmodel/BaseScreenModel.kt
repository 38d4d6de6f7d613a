package com.dorridex.sdek.core.mvp.screenmodel

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Base of the screen models that the MVP screens bind. It carries the number of requests in
 * progress, which ProgressAndRetryShower follows to show a progress dialog while it is above zero.
 */
abstract class BaseScreenModel {
    private val progress = BehaviorProcessor.createDefault(0)

    /** Emits the number of requests in progress, starting with the current one. */
    val progressFlowable: Flowable<Int>
        get() = progress
}
