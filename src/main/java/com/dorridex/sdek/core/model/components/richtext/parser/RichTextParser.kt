/*
 * Turns marked-up text into plain text plus style spans. parse wraps parseMarkup, which walks the
 * input once and copies ordinary characters into a builder. It records each span's offsets against
 * the builder's current length, so the offsets index the returned text rather than the input. A
 * failed require throws IllegalArgumentException, which parse hands to onError before returning
 * the raw input unstyled.
 */
package com.dorridex.sdek.core.model.components.richtext.parser

import com.dorridex.sdek.core.model.components.richtext.domain.ParseResult
import com.dorridex.sdek.core.model.components.richtext.domain.RichTextSpan

/**
 * Reads the rich text markup: `**bold**` and links `[text](url)`. Broken markup (an unclosed
 * bold or link) is reported to [onError], and the text is then returned as it is, without styles.
 */
class RichTextParser(private val onError: (IllegalArgumentException) -> Unit) {

    fun parse(richText: String): ParseResult = try {
        parseMarkup(richText)
    } catch (error: IllegalArgumentException) {
        onError(error)
        ParseResult(text = richText)
    }

    private fun parseMarkup(richText: String): ParseResult {
        val text = StringBuilder()
        val spans = mutableListOf<RichTextSpan>()
        var boldStart = NONE
        var index = 0
        while (index < richText.length) {
            when {
                richText.startsWith(BOLD, index) -> {
                    if (boldStart == NONE) {
                        // Offsets count output characters, since markers are never copied; "a
                        // **b**" gives Bold(2, 3).
                        boldStart = text.length
                    } else {
                        spans += RichTextSpan.Bold(start = boldStart, end = text.length)
                        boldStart = NONE
                    }
                    index += BOLD.length
                }
                richText[index] == '[' -> {
                    val titleEnd = richText.indexOf("](", index)
                    // Searching for ')' from the title's end means "[a](b" with no later ')' fails
                    // the require below, as does "[a]" with no "](".
                    val urlEnd = if (titleEnd == NONE) NONE else richText.indexOf(')', titleEnd)
                    require(urlEnd != NONE) { "Unclosed link at $index" }
                    val title = richText.substring(index + 1, titleEnd)
                    spans += RichTextSpan.Link(
                        start = text.length,
                        end = text.length + title.length,
                        url = richText.substring(titleEnd + 2, urlEnd)
                    )
                    text.append(title)
                    index = urlEnd + 1
                }
                else -> text.append(richText[index++])
            }
        }
        // A lone "**" is caught only here, after the whole input is read, so no partial result is
        // returned.
        require(boldStart == NONE) { "Unclosed bold text" }
        return ParseResult(text = text.toString(), spans = spans)
    }

    private companion object {
        const val BOLD = "**"
        const val NONE = -1
    }
}
