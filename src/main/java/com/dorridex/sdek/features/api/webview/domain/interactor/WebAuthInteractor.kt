package com.dorridex.sdek.features.api.webview.domain.interactor

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams

/**
 * Opens web pages for the app outside of it, in the device's browser.
 */
class WebAuthInteractor {
    /** Opens the page of [params] in the browser. */
    fun processLink(context: Context, params: OpenBrowserParams) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(params.url))
        // The browser runs in its own task, whatever context opens it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
