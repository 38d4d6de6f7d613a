package com.dorridex.sdek.core.app.properties

/**
 * Build-wide settings the app reads at run time: whether debug output is on and the API server.
 */
class AppProperties(val isDebugEnabled: Boolean, val serverAddress: String) {
    /** The server address without its trailing slash, to put paths after it. */
    val serverAddressWithoutLastSlash: String
        get() = serverAddress.trimEnd('/')
}
