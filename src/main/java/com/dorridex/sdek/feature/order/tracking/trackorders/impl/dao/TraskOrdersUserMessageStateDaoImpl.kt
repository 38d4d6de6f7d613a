/*
 * Stores the two track-orders message visibility flags as booleans in AppPrefs and rebuilds the
 * state object from them, with a missing flag read as true.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.impl.dao

import com.dorridex.sdek.core.app.prefs.appprefs.AppPrefs
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import javax.inject.Inject

class TraskOrdersUserMessageStateDaoImpl @Inject constructor(
    private val appPrefs: AppPrefs
) : TraskOrdersUserMessageStateDao {

    /**
     * Both flags are written on every save, so the caller must pass a full state, usually one
     * loaded first, or it will overwrite the other flag.
     */
    override fun save(state: TrackOrdersUserMessageState) {
        appPrefs.putBoolean(
            NOT_AUTH_USER_MESSAGE_VISIBLE_KEY, state.isNotAuthUserMessageVisible
        )
        appPrefs.putBoolean(
            LOGGED_IN_USER_MESSAGE_VISIBLE_KEY, state.isLoggedInUserMessageVisible
        )
    }

    /**
     * A missing flag loads as visible, so each message shows until it has been closed once.
     */
    override fun load(): TrackOrdersUserMessageState {
        return TrackOrdersUserMessageState(
            isNotAuthUserMessageVisible = appPrefs.getBoolean(
                NOT_AUTH_USER_MESSAGE_VISIBLE_KEY
            ) ?: true,
            isLoggedInUserMessageVisible = appPrefs.getBoolean(
                LOGGED_IN_USER_MESSAGE_VISIBLE_KEY
            ) ?: true,
        )
    }

    /**
     * Renaming either key strands the old stored value, so that message would load as visible
     * again.
     */
    internal companion object {
        const val NOT_AUTH_USER_MESSAGE_VISIBLE_KEY = "isTrackOrdersNotAuthUserMessageVisible"
        const val LOGGED_IN_USER_MESSAGE_VISIBLE_KEY = "isTrackOrdersLoggedInUserMessageVisible"
    }
}
