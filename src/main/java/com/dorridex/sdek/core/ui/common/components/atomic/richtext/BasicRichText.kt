package com.dorridex.sdek.core.ui.common.components.atomic.richtext

import android.annotation.SuppressLint
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.dorridex.sdek.core.model.components.richtext.domain.ParseResult
import com.dorridex.sdek.core.model.components.richtext.parser.RichTextParser

/**
 * Component for displaying text with rich content formatting.
 * URL annotations in the text are clickable.
 *
 * @param richText raw text with annotations
 * @param textColor Color used for non-attributed text.
 * @param textStyle a [TextStyle] to apply broader styles to RichText.
 * @param textAlign alignment of the text.
 * @param linkStyle a [RichTextLinkStyle] which defines styles of the Urls discovered within the RichText.
 * @param onUrlClick lambda on URLs click
 * @param modifier optional [Modifier] to be applied to the BasicRichText.
 *
 */
@SuppressLint("ModifierParameter")
@OptIn(ExperimentalTextApi::class)
@Composable
fun BasicRichText(
    richText: String,
    textColor: Color,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Unspecified,
    linkStyle: RichTextLinkStyle,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Parsing runs again only when richText changes, and other recompositions reuse the cached
    // result.
    val parseResult = remember(richText) {
        // Parse errors are ignored, and whatever the parser returns is still rendered.
        val parser = RichTextParser(onError = { })
        parser.parse(richText)
    }

    val annotatedString = remember(parseResult, textColor, linkStyle) {
        createAnnotatedString(
            result = parseResult,
            textColor = textColor,
            defaultLinkStyle = linkStyle
        )
    }

    // TextAlign.Unspecified keeps whatever alignment textStyle already sets.
    val computedStyle = textStyle.merge(textAlign = textAlign)

    // A tap looks for a URL annotation at the exact tapped offset. Taps outside links do nothing,
    // and where links overlap the first one found wins.
    ClickableText(
        text = annotatedString,
        style = computedStyle,
        modifier = modifier,
        onClick = { offset ->
            val url: String? = annotatedString.getUrlAnnotations(
                start = offset,
                end = offset
            ).firstOrNull()?.item?.url

            if (url != null) {
                onUrlClick(url)
            }
        }
    )
}

private fun createAnnotatedString(
    result: ParseResult,
    textColor: Color,
    defaultLinkStyle: RichTextLinkStyle
): AnnotatedString {
    return RichTextAnnotatedStringBuilder.createString(
        result,
        textColor,
        defaultLinkStyle
    )
}
