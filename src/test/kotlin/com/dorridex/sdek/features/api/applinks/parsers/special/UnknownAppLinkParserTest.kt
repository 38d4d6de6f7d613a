/*
 * Checks UnknownAppLinkParser: a link with both a scheme and a host is wrapped whole in an
 * UnknownAppLink, while a relative path without them parses to null.
 */
package com.dorridex.sdek.features.api.applinks.parsers.special

import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnknownAppLinkParserTest {

    @Test
    fun parseWrapsLinksWithSchemeAndHostAndSkipsOthers() {
        val parser = UnknownAppLinkParser()
        val url = "https://www.delivery.example/some/page?id=1"
        assertEquals(UnknownAppLink(url), parser.parse(Uri.parse(url), AppLinkRequestOrigin.Push))
        assertNull(parser.parse(Uri.parse("some/relative/path"), AppLinkRequestOrigin.Push))
    }
}
