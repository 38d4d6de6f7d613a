package com.dorridex.sdek.core.model.components.richtext.domain

/**
 * A marked-up text read by the rich text parser: the [text] to show, without the markup, and the
 * styled parts of it.
 */
data class ParseResult(
    val text: String,
    val spans: List<RichTextSpan> = emptyList(),
)

/** A styled part of [ParseResult.text], from [start] (inclusive) to [end] (exclusive). */
sealed class RichTextSpan {
    abstract val start: Int
    abstract val end: Int

    /** Bold text, marked up as `**text**`. */
    data class Bold(override val start: Int, override val end: Int) : RichTextSpan()

    /** A tappable link, marked up as `[text](url)`. */
    data class Link(override val start: Int, override val end: Int, val url: String) : RichTextSpan()
}
