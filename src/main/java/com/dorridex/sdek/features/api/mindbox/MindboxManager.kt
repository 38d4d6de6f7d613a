package com.dorridex.sdek.features.api.mindbox

import timber.log.Timber

/**
 * The app's side of the Mindbox marketing service. Stand-in: the Mindbox SDK and its server are
 * an outside marketing service that is not rebuilt, so a confirmed push is kept and logged here.
 */
class MindboxManager {

    /** Unique keys of the pushes confirmed so far, oldest first. */
    val confirmedPushKeys = mutableListOf<String>()

    /** Tells Mindbox that the push with [uniqueKey] reached the device. */
    fun confirmPushReceived(uniqueKey: String) {
        confirmedPushKeys += uniqueKey
        Timber.d("Mindbox push received: $uniqueKey")
    }
}
