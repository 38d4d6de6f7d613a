package com.dorridex.sdek.core.model.app.navigation.navaction

/**
 * Marker for a navigation step that is not a plain screen, such as opening a browser.
 */
interface AppNavAction
