package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens

import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens.*

/** Flags of each state: only Placeholder and Progress disable clicks, each shows its own layer. */
internal val Default = CdekTextButtonStateTokens(true, false, false)
internal val Pressed = CdekTextButtonStateTokens(true, false, false)
internal val Placeholder = CdekTextButtonStateTokens(false, true, false)
internal val Progress = CdekTextButtonStateTokens(false, false, true)

/**
 * Colours of one text-button style by state. The label and icon take [content] and turn
 * transparent under the placeholder or progress layer; only a press fills the container.
 */
internal class CdekTextButtonStyleTable(
    private val content: CdekColorScheme3KeyTokens,
    private val pressedContainer: CdekColorScheme3KeyTokens,
) {
    /** The container, label and icon colours for [state]. */
    fun getStateTokens(state: ButtonState) = when (state) {
        ButtonState.Default -> CdekTextButtonStyleAndStateTokens(Transparent, content, content)
        ButtonState.Pressed -> CdekTextButtonStyleAndStateTokens(pressedContainer, content, content)
        ButtonState.Placeholder, ButtonState.Progress ->
            CdekTextButtonStyleAndStateTokens(Transparent, Transparent, Transparent)
    }
}

internal val DefaultStyle = CdekTextButtonStyleTable(content = Domina, pressedContainer = Surface1)
internal val AccentedStyle = CdekTextButtonStyleTable(content = Primary2, pressedContainer = Primary1)
internal val DangerStyle = CdekTextButtonStyleTable(content = Alert4, pressedContainer = Alert1)
