package com.dorridex.sdek.feature.order.tracking.trackorders.domain.repository

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Which of the list's closable messages (for a guest, for a logged-in user) are still shown.
 */
interface TrackOrdersUserMessageRepository {
    fun getUserMessageVisibilityState(): Flowable<TrackOrdersUserMessageState>

    /** Emits the stored state again. */
    fun updateState()

    fun closeNotAuthUserMessage(): Completable

    fun closeAuthUserMessage(): Completable
}
