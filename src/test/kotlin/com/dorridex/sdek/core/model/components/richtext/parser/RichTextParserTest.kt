/*
 * Checks that the rich-text parser strips bold and link markup and returns the plain text with
 * spans over it, and that broken markup is reported through onError while the input comes back
 * unchanged with no spans.
 */
package com.dorridex.sdek.core.model.components.richtext.parser

import com.dorridex.sdek.core.model.components.richtext.domain.ParseResult
import com.dorridex.sdek.core.model.components.richtext.domain.RichTextSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RichTextParserTest {
    /**
     * Filled by the parser's onError callback, so each test can count the reports.
     */
    private val errors = mutableListOf<IllegalArgumentException>()
    private val parser = RichTextParser(onError = { errors += it })

    @Test
    fun `bold and links become spans over the text without markup`() {
        // Span offsets refer to the text after markup is removed. "Read " is 5 characters, so bold
        // covers the 9 characters of "the terms", 5 to 14; " and " moves on to 19, and the 10
        // characters of "the policy" end at 29.
        val result = parser.parse("Read **the terms** and [the policy](https://x.test/p) now")

        assertEquals(
            ParseResult(
                text = "Read the terms and the policy now",
                spans = listOf(RichTextSpan.Bold(5, 14), RichTextSpan.Link(19, 29, "https://x.test/p"))
            ),
            result
        )
        assertTrue(errors.isEmpty())
    }

    @Test
    fun `broken markup is reported and the text is kept as it is`() {
        // One link without its closing bracket and one unclosed bold, each expected to give
        // exactly one error and the original text.
        listOf("See [the policy(https://x.test/p)", "Some **bold text").forEach { broken ->
            errors.clear()
            assertEquals(ParseResult(text = broken), parser.parse(broken))
            assertEquals(1, errors.size)
        }
    }
}
