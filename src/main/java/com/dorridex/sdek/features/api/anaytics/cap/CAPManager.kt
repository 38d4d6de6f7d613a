package com.dorridex.sdek.features.api.anaytics.cap

import com.dorridex.sdek.features.api.anaytics.cap.domain.model.CAPEvent

/** Hands the app's analytics events to the analytics service. */
interface CAPManager {
    fun sendEvent(event: CAPEvent)
}
