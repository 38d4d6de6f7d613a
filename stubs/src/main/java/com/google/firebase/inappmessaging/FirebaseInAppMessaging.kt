/*
 * Stand-in for Firebase In-App Messaging, which the registry does not serve. There is no
 * messaging service here: a triggered event is only logged, so no campaign ever shows.
 */
package com.google.firebase.inappmessaging

import timber.log.Timber

class FirebaseInAppMessaging private constructor() {
    /** Records that [eventName] happened; a real service would show the campaigns tied to it. */
    fun triggerEvent(eventName: String) {
        Timber.i("in-app messaging event: %s", eventName)
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
