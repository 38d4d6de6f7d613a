package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens

import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens.*

/**
 * Colours of one secondary-button style by state. The container stays filled in every state and
 * darkens on press; the label and icon turn transparent under the placeholder or progress layer.
 */
internal class CdekSecondaryButtonStyleTable(
    private val container: CdekColorScheme3KeyTokens,
    private val pressedContainer: CdekColorScheme3KeyTokens,
    private val content: CdekColorScheme3KeyTokens,
) {
    /** The container, label and icon colours for [state]. */
    fun getStateTokens(state: ButtonState) = when (state) {
        ButtonState.Default -> CdekSecondaryButtonStyleAndStateTokens(container, content, content)
        ButtonState.Pressed -> CdekSecondaryButtonStyleAndStateTokens(pressedContainer, content, content)
        ButtonState.Placeholder, ButtonState.Progress ->
            CdekSecondaryButtonStyleAndStateTokens(container, Transparent, Transparent)
    }
}

internal val DefaultStyle = CdekSecondaryButtonStyleTable(Surface1, Surface2, Domina)
internal val AccentedStyle = CdekSecondaryButtonStyleTable(Primary1, Surface2, Primary2)
internal val DangerStyle = CdekSecondaryButtonStyleTable(Alert1, Alert2, Alert4)
