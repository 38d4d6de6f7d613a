/*
 * Resolves a button's container, label and icon colour keys from its style and state together: the
 * style picks a per-style token set, and that set then picks by state.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens

import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.secondary.SecondaryButtonStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens

internal class CdekSecondaryButtonStyleAndStateTokens(
    val containerColor: CdekColorScheme3KeyTokens,
    val labelColor: CdekColorScheme3KeyTokens,
    val iconColor: CdekColorScheme3KeyTokens
) {

    companion object {
        /**
         * The style is matched first and the state is passed on unchanged, so the state-specific
         * colours are decided inside each per-style getStateTokens.
         */
        fun getStateTokens(style: SecondaryButtonStyle, state: ButtonState): CdekSecondaryButtonStyleAndStateTokens {
            return when (style) {
                SecondaryButtonStyle.Default -> DefaultStyle.getStateTokens(state)
                SecondaryButtonStyle.Accented -> AccentedStyle.getStateTokens(state)
                SecondaryButtonStyle.Danger -> DangerStyle.getStateTokens(state)
            }
        }
    }
}
