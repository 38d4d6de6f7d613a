package com.dorridex.sdek.core.ui.theme.apptheme.color

import androidx.compose.ui.graphics.Color

/**
 * Named raw colours of the first kit; the suffix is the colour's hex value.
 */
object CdekColorsPalette {
    val red_E40029_ErrorLight = Color(0xFFE40029)
}

/** Light gray for dividers. */
val colorLightGreyED = Color(0xFFEDEDED)

/** Slightly darker gray for inactive icons. */
val ColorLightGreyDF = Color(0xFFDFDFDF)

/** Thumb of a switch that is off. */
val colorSwitchUnchecked = Color(0xFFBDBDBD)

/** Dark card surface on light screens. */
val colorLightSurfaceCardInverted = Color(0xFF2B2B2B)

/** Pale green behind tinted buttons. */
val colorLightButtonTintedBackground = Color(0xFFE3F5EA)

/** Text field fill when enabled and when disabled. */
val colorTextFieldBackground = Color(0xFFF5F5F5)
val colorTextFieldBackgroundDisabled = Color(0xFFEBEBEB)

/** Text field border when not focused. */
val colorTextFieldUnfocusedBorder = Color(0xFFD6D6D6)

/** Text field label when focused and when disabled. */
val colorTextFieldFocusedLabel = Color(0xFF1AB248)
val colorTextFieldDisabledLabel = Color(0xFFA6A6A6)
