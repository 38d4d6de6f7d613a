/*
 * Default link styling for rich text: a primary color key token and a regular font weight key
 * token.
 */
package com.dorridex.sdek.core.ui.components3.atomic.richtext.tokens

import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekFontWeightKeyTokens

object CdekRichText3Tokens {

    val defaultLinkColor = CdekColorScheme3KeyTokens.Primary2
    val defaultLinkFontWeight = CdekFontWeightKeyTokens.Regular
}
