/*
 * Maps each ButtonState to tokens that say whether the text button can be clicked and whether its
 * placeholder label and progress indicator are shown.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.components.buttons.ButtonState

@StabilityInferred(parameters = 1)
internal class CdekTextButtonStateTokens(
    val isClickable: Boolean,
    val isPlaceholderLabelVisible: Boolean,
    val isProgressVisible: Boolean,
) {
    companion object {

        /**
         * Because the when is used as an expression, a ButtonState value without a branch here
         * stops compilation.
         */
        fun getStateTokens(state: ButtonState) = when (state) {
            ButtonState.Default -> Default
            ButtonState.Pressed -> Pressed
            ButtonState.Placeholder -> Placeholder
            ButtonState.Progress -> Progress
        }
    }
}
