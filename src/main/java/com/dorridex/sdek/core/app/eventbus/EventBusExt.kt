package com.dorridex.sdek.core.app.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Subscribes this object to the default EventBus; a second call is harmless.
 */
fun Any.eventBusRegister() {
    val bus = EventBus.getDefault()
    if (!bus.isRegistered(this)) bus.register(this)
}

/**
 * Ends this object's EventBus subscription, if it has one.
 */
fun Any.eventBusUnregister() {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(this)) bus.unregister(this)
}
