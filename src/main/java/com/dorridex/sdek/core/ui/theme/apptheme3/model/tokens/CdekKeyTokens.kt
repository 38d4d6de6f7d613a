package com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens

import androidx.compose.ui.text.font.FontWeight

/**
 * Colour roles of the theme 3 palette. Components name a role and the current
 * CdekColorScheme3 turns it into a colour, so light and dark schemes can differ.
 */
enum class CdekColorScheme3KeyTokens {
    Domina, Contra, Content2, Content4, Surface1, Surface2, Primary1, Primary2,
    Success0, Success4, Alert1, Alert2, Alert4, Transparent
}

/**
 * Corner-radius roles of theme 3, resolved through the current CdekShapes3.
 */
enum class CdekShapes3KeyTokens {
    MD, LG
}

/**
 * Spacing roles of theme 3, resolved to dp by toDp.
 */
enum class CdekSizeKeyTokens {
    S, XL
}

/**
 * Text style roles of theme 3, resolved through the current CdekTypography3.
 */
enum class CdekTypography3KeyTokens {
    Body1Medium, Body2, SubheadlineBold, Footnote1
}

/**
 * Font weight roles of theme 3, each holding the weight it stands for.
 */
enum class CdekFontWeightKeyTokens(val fontWeight: FontWeight) {
    Regular(FontWeight.Normal)
}
