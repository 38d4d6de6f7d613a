/*
 * Renders a Compose text button whose look and behaviour come from a design-token set picked by
 * style, state, size and whether the button is pressed. CdekTextButton reads presses from a
 * remembered interaction source, and getTokens swaps in the Pressed state while a press lasts. The
 * tokens then set the height, shape, colours, padding and enabled flag of a Material3 Button. The
 * ripple is switched off, so press feedback comes from the Pressed tokens instead. Inside the
 * button, the label row, placeholder text and progress indicator are stacked in one centred Box.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.dorridex.sdek.core.ui.components3.atomic.buttons.text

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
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
import com.dorridex.sdek.core.model.components.buttons.text.TextButtonStyle
import com.dorridex.sdek.core.ui.common.compose.SpacerWidth
import com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens.CdekTextButtonTokens
import com.dorridex.sdek.core.ui.components3.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.NoRippleTheme
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.toColor
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.toShape
import com.dorridex.sdek.core.ui.theme.apptheme3.size.CdekSizeTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.size.toDp
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.toTextStyle

@Composable
private fun ButtonContent(
    label: String,
    @DrawableRes leftIconId: Int?,
    @DrawableRes rightIconId: Int?,
    placeHolder: String?,
    tokens: CdekTextButtonTokens,
) {
    // The three layers are drawn on top of each other and centred. The placeholder Text is always
    // composed, so the Box is at least as wide as the wider of the label row and the placeholder.
    Box(contentAlignment = Alignment.Center) {
        ButtonMainContent(label, leftIconId, rightIconId, tokens)
        PlaceholderContent(placeHolder, tokens)
        ProgressContent(tokens)
    }
}

@Composable
private fun ButtonMainContent(
    label: String,
    @DrawableRes leftIconId: Int?,
    @DrawableRes rightIconId: Int?,
    tokens: CdekTextButtonTokens,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        leftIconId?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(tokens.iconSize),
                tint = tokens.iconColor.toColor()
            )
            // The spacer sits after the left icon and exists only together with it, so a label
            // without icons has no leading gap.
            SpacerWidth(CdekSizeTokens.US)
        }

        Text(
            text = label,
            color = tokens.labelColor.toColor(),
            style = tokens.labelStyle.toTextStyle()
        )

        rightIconId?.let {
            // This mirrors the left side: the gap comes before the right icon and only when that
            // icon is present.
            SpacerWidth(CdekSizeTokens.US)
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(tokens.iconSize),
                tint = tokens.iconColor.toColor()
            )
        }
    }
}

@Composable
fun CdekTextButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextButtonStyle = TextButtonStyle.Default,
    state: ButtonState = ButtonState.Default,
    size: ButtonSize = ButtonSize.Medium,
    @DrawableRes leftIconId: Int? = null,
    @DrawableRes rightIconId: Int? = null,
    placeHolder: String? = null
) {
    // The source is remembered so the same instance survives recomposition. Button reports its
    // press interactions into it, and collectIsPressedAsState turns them into state that
    // recomposes this function.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // isPressed is one of the keys, so the tokens are recomputed on press and on release. For
    // example, state Default gives Pressed tokens while held and Default tokens again after
    // release.
    val tokens = remember(isPressed, style, state, size) {
        getTokens(style, state, size, isPressed)
    }

    // Pressed feedback comes from token colours rather than a ripple overlay.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The caller's modifier is applied first. heightIn sets only a minimum, so taller content
        // can still grow the button.
        val buttonModifier = modifier.then(
            Modifier.heightIn(min = tokens.containerHeight)
        )

        // enabled comes from the tokens, so whether a state is clickable is decided by the token
        // set and not by a separate parameter.
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = tokens.isClickable,
            shape = tokens.containerShape.toShape(),
            colors = createButtonColors(tokens),
            contentPadding = createContentPaddings(tokens),
            interactionSource = interactionSource
        ) {
            ButtonContent(label, leftIconId, rightIconId, placeHolder, tokens)
        }
    }
}

private fun getTokens(
    style: TextButtonStyle,
    state: ButtonState,
    size: ButtonSize,
    isPressed: Boolean
) = if (isPressed) {
    CdekTextButtonTokens.get(
        style = style,
        state = ButtonState.Pressed,
        size = size,
    )
} else {
    CdekTextButtonTokens.get(
        style = style,
        state = state,
        size = size,
    )
}

@Composable
private fun createButtonColors(tokens: CdekTextButtonTokens): ButtonColors {
    // The disabled colours equal the enabled ones, so disabling the button does not change its
    // background. Content colours are transparent because every Text and Icon here sets its own
    // colour from the tokens.
    val containerColor = tokens.containerColor.toColor()
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = Color.Transparent,
        disabledContainerColor = containerColor,
        disabledContentColor = Color.Transparent
    )
}

@Composable
private fun createContentPaddings(tokens: CdekTextButtonTokens) = PaddingValues(
    horizontal = tokens.contentPaddingHorizontal.toDp(),
    vertical = tokens.contentPaddingVertical.toDp()
)

@Composable
private fun PlaceholderContent(placeHolder: String?, tokens: CdekTextButtonTokens) {
    // When the placeholder is not visible it is painted transparent rather than removed, so its
    // space in the layout stays the same. A null placeholder is shown as an empty string.
    val color = if (tokens.isPlaceholderLabelVisible) {
        tokens.placeholderLabelColor.toColor()
    } else {
        AppTheme3.colors.transparent
    }
    Text(
        text = placeHolder.orEmpty(),
        color = color,
        style = tokens.placeholderLabelStyle.toTextStyle(),
    )
}

@Composable
private fun ProgressContent(tokens: CdekTextButtonTokens) {
    // The progress indicator is composed only while the tokens ask for it, and is drawn centred
    // over the label.
    if (tokens.isProgressVisible) {
        LottieProgress(
            modifier = Modifier.size(tokens.progressSize)
        )
    }
}
