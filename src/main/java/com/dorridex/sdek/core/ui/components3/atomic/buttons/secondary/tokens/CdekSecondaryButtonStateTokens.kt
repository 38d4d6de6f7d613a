/*
 * Turns a ButtonState into three behaviour flags (whether the button takes clicks, shows the
 * placeholder label, or shows a progress indicator) and returns one of four shared instances.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens

import com.dorridex.sdek.core.model.components.buttons.ButtonState

internal class CdekSecondaryButtonStateTokens(
    val isClickable: Boolean,
    val isPlaceholderLabelVisible: Boolean,
    val isProgressVisible: Boolean
) {

    companion object {

        fun getStateTokens(state: ButtonState): CdekSecondaryButtonStateTokens = when (state) {
            ButtonState.Default -> Default
            ButtonState.Pressed -> Pressed
            ButtonState.Placeholder -> Placeholder
            ButtonState.Progress -> Progress
        }
    }
}

private val Default = CdekSecondaryButtonStateTokens(
    isClickable = true,
    isPlaceholderLabelVisible = false,
    isProgressVisible = false
)

/**
 * Pressed carries the same flags as Default, so the two states differ only in the colour tokens
 * looked up per style and state.
 */
private val Pressed = CdekSecondaryButtonStateTokens(
    isClickable = true,
    isPlaceholderLabelVisible = false,
    isProgressVisible = false
)

/**
 * Placeholder and Progress both disable clicks, and each turns on exactly one of the two
 * visibility flags, so the label and the progress indicator are never shown together.
 */
private val Placeholder = CdekSecondaryButtonStateTokens(
    isClickable = false,
    isPlaceholderLabelVisible = true,
    isProgressVisible = false
)

private val Progress = CdekSecondaryButtonStateTokens(
    isClickable = false,
    isPlaceholderLabelVisible = false,
    isProgressVisible = true
)
