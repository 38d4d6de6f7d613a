package com.dorridex.sdek.core.ui.common.components.atomic.richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.dorridex.sdek.core.model.components.richtext.domain.ParseResult
import com.dorridex.sdek.core.model.components.richtext.domain.RichTextSpan

/**
 * Turns a parsed rich text into the styled string that BasicRichText shows: the text in
 * textColor, bold parts bold, links in the link style with a URL annotation that a tap reads.
 */
internal object RichTextAnnotatedStringBuilder {

    @OptIn(ExperimentalTextApi::class)
    fun createString(result: ParseResult, textColor: Color, linkStyle: RichTextLinkStyle): AnnotatedString =
        buildAnnotatedString {
            append(result.text)
            addStyle(SpanStyle(color = textColor), 0, result.text.length)
            result.spans.forEach { span ->
                when (span) {
                    is RichTextSpan.Bold -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), span.start, span.end)
                    is RichTextSpan.Link -> {
                        addStyle(SpanStyle(color = linkStyle.color, fontWeight = linkStyle.fontWeight), span.start, span.end)
                        addUrlAnnotation(UrlAnnotation(span.url), span.start, span.end)
                    }
                }
            }
        }
}
