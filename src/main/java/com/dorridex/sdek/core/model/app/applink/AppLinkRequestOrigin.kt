package com.dorridex.sdek.core.model.app.applink

/**
 * Where a link to parse came from, so parsers can tell pushes from other sources.
 */
enum class AppLinkRequestOrigin {
    /** The link arrived in a push notification. */
    Push,

    /** The system handed the link to the app in a VIEW intent. */
    Link
}
