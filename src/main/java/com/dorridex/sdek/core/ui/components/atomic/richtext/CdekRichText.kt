/*
 * Renders rich text through BasicRichText, adding theme-based defaults for text color and link
 * style, and a link-click handler that does nothing unless one is given.
 */
package com.dorridex.sdek.core.ui.components.atomic.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dorridex.sdek.core.ui.common.components.atomic.richtext.BasicRichText
import com.dorridex.sdek.core.ui.common.components.atomic.richtext.RichTextLinkStyle
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

/**
 * The default color and link style read AppTheme during composition, so they follow the theme in
 * effect where this is called.
 */
@Composable
fun CdekRichText(
    richText: String,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Unspecified,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.onSurface,
    onUrlClick: (String) -> Unit = {},
    defaultLinkStyle: RichTextLinkStyle = RichTextLinkStyle(
        color = AppTheme.cdekColors.primaryVariant,
        fontWeight = FontWeight.Normal
    ),
) {
    // defaultLinkStyle becomes linkStyle here.
    BasicRichText(
        richText = richText,
        textColor = textColor,
        textAlign = textAlign,
        textStyle = textStyle,
        onUrlClick = onUrlClick,
        linkStyle = defaultLinkStyle,
        modifier = modifier
    )
}
