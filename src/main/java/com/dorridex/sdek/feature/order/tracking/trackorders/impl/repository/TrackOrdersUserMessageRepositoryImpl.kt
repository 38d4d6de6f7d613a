/*
 * Keeps the track-orders message visibility state from the DAO and publishes it as a stream. A
 * BehaviorSubject holds the latest state. updateState pushes a fresh load, and each close action
 * loads, clears one flag, saves and then pushes. The subject starts empty, so subscribers receive
 * nothing until updateState or a close has run.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.impl.repository

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.repository.TrackOrdersUserMessageRepository
import com.dorridex.sdek.feature.order.tracking.trackorders.impl.dao.TraskOrdersUserMessageStateDao
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class TrackOrdersUserMessageRepositoryImpl @Inject constructor(
    private val dao: TraskOrdersUserMessageStateDao
) : TrackOrdersUserMessageRepository {

    private val visibilityState = BehaviorSubject.create<TrackOrdersUserMessageState>()

    override fun getUserMessageVisibilityState(): Flowable<TrackOrdersUserMessageState> {
        // LATEST keeps only the newest state when a subscriber falls behind, dropping the states
        // in between.
        return visibilityState.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun updateState() {
        visibilityState.onNext(dao.load())
    }

    override fun closeNotAuthUserMessage(): Completable {
        // The work runs only when the Completable is subscribed, so an unsubscribed call never
        // saves or emits.
        return Completable.fromAction {
            // Reading from the DAO rather than the subject keeps the other flag as it was stored,
            // even if updateState never ran.
            val updatedState = dao.load().copy(
                isNotAuthUserMessageVisible = false
            )
            // Saving comes before emitting, so a failing save ends the Completable with an error
            // and nothing is emitted.
            dao.save(updatedState)
            visibilityState.onNext(updatedState)
        }
    }

    override fun closeAuthUserMessage(): Completable {
        return Completable.fromAction {
            val updatedState = dao.load().copy(
                isLoggedInUserMessageVisible = false
            )
            dao.save(updatedState)
            visibilityState.onNext(updatedState)
        }
    }
}
