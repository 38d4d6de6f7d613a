package com.dorridex.sdek.ui.payment.view

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Watches the payment page's navigation. The payment server ends a payment by redirecting to a
 * page whose path ends in `/success` or `/fail`; a link of another scheme than http(s) is meant
 * for a bank's app. [onSuccess] gets null for a payment made and the link's URI for a hand-off;
 * [onFail] is called for a failed payment.
 */
class PaymentWebViewClient(
    private val onSuccess: (String?) -> Unit,
    private val onFail: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        onNavigation(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onNavigation(Uri.parse(url))

    /** True when the web view must not load [uri] itself: a bank app's link. */
    private fun onNavigation(uri: Uri): Boolean {
        if (uri.scheme != "http" && uri.scheme != "https") {
            onSuccess(uri.toString())
            return true
        }
        // The result page still loads, so the payment server sees its redirect followed.
        when (uri.lastPathSegment) {
            "success" -> onSuccess(null)
            "fail" -> onFail()
        }
        return false
    }
}
