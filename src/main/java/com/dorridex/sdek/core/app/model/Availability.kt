package com.dorridex.sdek.core.app.model

/** Whether a service (such as the loyalty program) is open to the user. */
enum class Availability {
    AVAILABLE,
    UNAVAILABLE
}
