/*
 * Holds the color and font weight that BasicRichText receives as its link style.
 */
package com.dorridex.sdek.core.ui.common.components.atomic.richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

public class RichTextLinkStyle(
    public val color: Color,
    public val fontWeight: FontWeight
)
