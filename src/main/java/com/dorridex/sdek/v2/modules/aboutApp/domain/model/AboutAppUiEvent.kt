/*
 * A closed set of screen events: exit, an app-update tap, and opening web content at a given URL.
 */
package com.dorridex.sdek.v2.modules.aboutApp.domain.model

sealed interface AboutAppUiEvent {
    object OnExit: AboutAppUiEvent
    object OnAppUpdateClick : AboutAppUiEvent
    data class OnOpenWebContent(val url: String) : AboutAppUiEvent
}
