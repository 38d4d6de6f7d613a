/*
 * Builds the full token set a secondary button is drawn from by combining three independent
 * lookups (state flags, style-and-state colours, size) with constants shared by every button. get
 * is the single entry point. Shapes, spacing, typography and colours stay as theme key tokens
 * rather than resolved values, while icon, progress and container sizes are already in Dp.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.components.buttons.ButtonSize
import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.secondary.SecondaryButtonStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekShapes3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekSizeKeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekTypography3KeyTokens

internal class CdekSecondaryButtonTokens(
    val containerShape: CdekShapes3KeyTokens,
    val contentPaddingHorizontal: CdekSizeKeyTokens,
    val contentPaddingVertical: CdekSizeKeyTokens,
    val labelStyle: CdekTypography3KeyTokens,
    val placeholderLabelStyle: CdekTypography3KeyTokens,
    val placeholderLabelColor: CdekColorScheme3KeyTokens,
    val iconSize: Dp,
    val progressSize: Dp,
    val containerHeight: Dp,
    val isClickable: Boolean,
    val isPlaceholderLabelVisible: Boolean,
    val isProgressVisible: Boolean,
    val containerColor: CdekColorScheme3KeyTokens,
    val labelColor: CdekColorScheme3KeyTokens,
    val iconColor: CdekColorScheme3KeyTokens
) {
    companion object {
        fun get(
            style: SecondaryButtonStyle,
            state: ButtonState,
            size: ButtonSize
        ): CdekSecondaryButtonTokens {
            // The three lookups are independent, so their order does not matter; the state feeds
            // two of them, once for the behaviour flags and once for the colours.
            val stateTokens = CdekSecondaryButtonStateTokens.getStateTokens(state)
            val styleAndStateTokens = CdekSecondaryButtonStyleAndStateTokens.getStateTokens(style, state)
            val sizeTokens = CdekSecondaryButtonSizeTokens.getSizeTokens(size)

            return CdekSecondaryButtonTokens(
                containerShape = CdekShapes3KeyTokens.MD,
                contentPaddingHorizontal = CdekSizeKeyTokens.XL,
                contentPaddingVertical = CdekSizeKeyTokens.S,
                labelStyle = CdekTypography3KeyTokens.SubheadlineBold,
                placeholderLabelStyle = CdekTypography3KeyTokens.Footnote1,
                placeholderLabelColor = CdekColorScheme3KeyTokens.Content2,
                iconSize = 24.dp,
                progressSize = 24.dp,
                containerHeight = sizeTokens.containerHeight,
                isClickable = stateTokens.isClickable,
                isPlaceholderLabelVisible = stateTokens.isPlaceholderLabelVisible,
                isProgressVisible = stateTokens.isProgressVisible,
                containerColor = styleAndStateTokens.containerColor,
                labelColor = styleAndStateTokens.labelColor,
                iconColor = styleAndStateTokens.iconColor
            )
        }
    }
}
