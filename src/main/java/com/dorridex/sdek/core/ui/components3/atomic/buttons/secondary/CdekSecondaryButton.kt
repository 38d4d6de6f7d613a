/*
 * Renders a secondary-style button whose colors, sizes, paddings and visibility flags all come
 * from one token set, looked up by style, state and size. The public composable observes its own
 * interaction source, so a press switches the effective state to Pressed and fetches tokens again.
 * Those tokens set the Material3 Button's height, shape, colors, padding and enabled flag, and
 * they are also passed down to the content helpers. The content stacks three layers in a centered
 * Box: the label row with optional icons, a placeholder text and a progress animation. Ripple is
 * provided as NoRippleTheme for this whole subtree.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.dorridex.sdek.core.model.components.buttons.ButtonSize
import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.secondary.SecondaryButtonStyle
import com.dorridex.sdek.core.ui.common.compose.SpacerWidth
import com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens.CdekSecondaryButtonTokens
import com.dorridex.sdek.core.ui.components3.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.NoRippleTheme
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.toColor
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.toShape
import com.dorridex.sdek.core.ui.theme.apptheme3.size.CdekSizeTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.size.toDp
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.toTextStyle

@Composable
fun CdekSecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Default,
    style: SecondaryButtonStyle = SecondaryButtonStyle.Default,
    size: ButtonSize = ButtonSize.Medium,
    @DrawableRes leftIconId: Int? = null,
    @DrawableRes rightIconId: Int? = null,
    placeHolder: String? = null
) {
    // The same remembered source is passed to Button, so collectIsPressedAsState sees exactly the
    // press events the button emits.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Keyed on all four inputs, so tokens are looked up again when the press flag or any caller
    // argument changes, and are reused on other recompositions.
    val tokens = remember(isPressed, state, style, size) {
        getTokens(style, state, size, isPressed)
    }

    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = tokens.containerHeight),
            enabled = tokens.isClickable,
            shape = tokens.containerShape.toShape(),
            colors = createButtonColors(tokens),
            contentPadding = createContentPaddings(tokens),
            interactionSource = interactionSource
        ) {
            ButtonContent(
                label = label,
                leftIconId = leftIconId,
                rightIconId = rightIconId,
                placeHolder = placeHolder,
                tokens = tokens
            )
        }
    }
}

@Composable
private fun ButtonContent(
    label: String,
    @DrawableRes leftIconId: Int?,
    @DrawableRes rightIconId: Int?,
    placeHolder: String?,
    tokens: CdekSecondaryButtonTokens
) {
    // The Box overlaps its children in order, so the placeholder and progress paint on top of the
    // main row, and the Box takes the size of its largest child.
    Box(contentAlignment = Alignment.Center) {
        ButtonMainContent(
            label = label,
            leftIconId = leftIconId,
            rightIconId = rightIconId,
            tokens = tokens,
        )
        // The placeholder always joins the layout, even when it is hidden, so its text can still
        // widen or heighten the button.
        PlaceholderContent(placeHolder = placeHolder, tokens = tokens)
        ProgressContent(tokens = tokens)
    }
}

@Composable
private fun ButtonMainContent(
    label: String,
    @DrawableRes leftIconId: Int?,
    @DrawableRes rightIconId: Int?,
    tokens: CdekSecondaryButtonTokens
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each icon and its spacer are added only when an id is given, so with both ids null the
        // row holds just the label.
        if (leftIconId != null) {
            Icon(
                painter = painterResource(leftIconId),
                contentDescription = null,
                modifier = Modifier.size(size = tokens.iconSize),
                tint = tokens.iconColor.toColor()
            )
            SpacerWidth(size = CdekSizeTokens.US)
        }
        Text(
            text = label,
            color = tokens.labelColor.toColor(),
            style = tokens.labelStyle.toTextStyle(),
        )
        if (rightIconId != null) {
            SpacerWidth(size = CdekSizeTokens.US)
            Icon(
                painter = painterResource(rightIconId),
                contentDescription = null,
                modifier = Modifier.size(size = tokens.iconSize),
                tint = tokens.iconColor.toColor()
            )
        }
    }
}

@Composable
private fun PlaceholderContent(
    placeHolder: String?,
    tokens: CdekSecondaryButtonTokens
) {
    // Hiding is done by painting the text transparent rather than by leaving the Text out, and a
    // null placeholder becomes empty text.
    Text(
        text = placeHolder ?: "",
        color = when {
            tokens.isPlaceholderLabelVisible -> tokens.placeholderLabelColor.toColor()
            else -> AppTheme3.colors.transparent
        },
        style = tokens.placeholderLabelStyle.toTextStyle(),
    )
}

@Composable
private fun ProgressContent(tokens: CdekSecondaryButtonTokens) {
    // The progress indicator overlays the label row instead of replacing it, so whether the label
    // shows during progress depends on the label color in the tokens.
    if (tokens.isProgressVisible) {
        LottieProgress(modifier = Modifier.size(size = tokens.progressSize))
    }
}

private fun getTokens(
    style: SecondaryButtonStyle,
    state: ButtonState,
    size: ButtonSize,
    isPressed: Boolean
): CdekSecondaryButtonTokens {
    // A press overrides whatever state the caller passed. For example, style Default, state
    // Default and size Medium while held looks up the tokens for Pressed.
    val effectiveState = if (isPressed) ButtonState.Pressed else state
    return CdekSecondaryButtonTokens.get(
        style = style,
        state = effectiveState,
        size = size
    )
}

@Composable
private fun createButtonColors(tokens: CdekSecondaryButtonTokens): ButtonColors {
    val containerColor = tokens.containerColor.toColor()
    // Content colors are transparent because the children set their own colors. The disabled
    // container reuses the token color, so disabling applies no Material default tint.
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = Color.Transparent,
        disabledContainerColor = containerColor,
        disabledContentColor = Color.Transparent
    )
}

@Composable
private fun createContentPaddings(tokens: CdekSecondaryButtonTokens): PaddingValues {
    // Token paddings go through toDp, unlike containerHeight, which Button uses directly as its
    // minimum height.
    return PaddingValues(
        horizontal = tokens.contentPaddingHorizontal.toDp(),
        vertical = tokens.contentPaddingVertical.toDp()
    )
}
