/*
 * Builds the full token set a text button needs for one style, state and size. get takes the
 * height from the size tokens, clickability and placeholder and progress visibility from the state
 * tokens, and the three colors from the style-and-state tokens. It then adds a fixed shape,
 * padding, typography, placeholder color, and icon and progress sizes. The three smaller lookups
 * do not depend on each other, so their order does not matter.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.components.buttons.ButtonSize
import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.text.TextButtonStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekShapes3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekSizeKeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekTypography3KeyTokens

/**
 * These are the flattened results of get. All fields are vals, so an instance describes one style,
 * state and size combination, and a changed state needs a fresh call to get.
 */
@StabilityInferred(parameters = 1)
internal class CdekTextButtonTokens(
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
    val iconColor: CdekColorScheme3KeyTokens,
) {

    companion object {

        /**
         * Example: get(Default, Progress, Large) yields a containerHeight of 56.dp, the Progress
         * state flags, and the DefaultStyle colors for Progress. The shape, padding, typography,
         * and the 24.dp icon and progress sizes are the same for every call.
         */
        fun get(style: TextButtonStyle, state: ButtonState, size: ButtonSize): CdekTextButtonTokens {
            val stateTokens = CdekTextButtonStateTokens.getStateTokens(state)
            val styleAndStateTokens = CdekTextButtonStyleAndStateTokens.getStateTokens(style, state)
            val sizeTokens = CdekTextButtonSizeTokens.getSizeTokens(size)

            // Only containerHeight, the three state flags and the three colors vary with the
            // arguments. Editing any fixed value here changes it for every style, state and size.
            return CdekTextButtonTokens(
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
                iconColor = styleAndStateTokens.iconColor,
            )
        }
    }
}
