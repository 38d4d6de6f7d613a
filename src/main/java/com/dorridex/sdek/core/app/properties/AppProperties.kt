package com.dorridex.sdek.core.app.properties

/**
 * Settings of this build and install: whether debug output is on, and the server's base address.
 */
class AppProperties(
    val isDebugEnabled: Boolean,
    val serverAddress: String
)
