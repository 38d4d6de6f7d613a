/*
 * Picks the container, label and icon color keys for a text button from both its style and its
 * state. The style selects one of three per-style holders, and that holder then resolves the
 * state, so either input can change the colors.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.text.TextButtonStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens

@StabilityInferred(parameters = 1)
internal class CdekTextButtonStyleAndStateTokens(
    val containerColor: CdekColorScheme3KeyTokens,
    val labelColor: CdekColorScheme3KeyTokens,
    val iconColor: CdekColorScheme3KeyTokens,
) {

    companion object {

        /**
         * This is a two-step lookup. For example, style Danger with state Pressed returns
         * DangerStyle.getStateTokens(Pressed). The result holds color scheme keys rather than
         * Color values.
         */
        fun getStateTokens(style: TextButtonStyle, state: ButtonState) = when (style) {
            TextButtonStyle.Default -> DefaultStyle.getStateTokens(state)
            TextButtonStyle.Accented -> AccentedStyle.getStateTokens(state)
            TextButtonStyle.Danger -> DangerStyle.getStateTokens(state)
        }
    }
}
