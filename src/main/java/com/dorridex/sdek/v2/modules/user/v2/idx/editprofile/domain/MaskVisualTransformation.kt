package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a field's raw characters in [mask]: each `#` takes the next character, every other mask
 * character is shown between them ("## ##" shows "1234" as "12 34"). Characters beyond the mask's
 * slots are not shown; the separators after the last typed character are left out.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val slots = mask.count { it == SLOT }

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text.take(slots)
        val masked = StringBuilder()
        var next = 0
        for (char in mask) {
            if (next == raw.length) break
            masked.append(if (char == SLOT) raw[next++] else char)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset >= raw.length) masked.length else slotIndex(offset)

            override fun transformedToOriginal(offset: Int): Int =
                mask.take(offset).count { it == SLOT }.coerceAtMost(raw.length)
        }
        return TransformedText(AnnotatedString(masked.toString()), mapping)
    }

    /** The place in the mask of the slot that takes raw character [index]. */
    private fun slotIndex(index: Int): Int {
        var seen = 0
        mask.forEachIndexed { position, char ->
            if (char == SLOT && seen++ == index) return position
        }
        return mask.length
    }

    override fun equals(other: Any?): Boolean = other is MaskVisualTransformation && other.mask == mask

    override fun hashCode(): Int = mask.hashCode()

    private companion object {
        const val SLOT = '#'
    }
}
