/*
 * Draws a Material 3 snackbar whose shape, colors, sizes and text styles come from a token set
 * chosen by style, with an optional leading icon, a title, an optional message and an optional
 * trailing action icon. The first overload only unpacks a CdekSnackbarData into the second, which
 * does all the drawing. Tapping the snackbar body dismisses it through the host's SnackbarData.
 * The action button runs the caller's action and then dismisses. When data is null, taps only run
 * the action and never dismiss.
 */
package com.dorridex.sdek.core.ui.components3.atomic.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarData
import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarStyle
import com.dorridex.sdek.core.ui.common.compose.SpacerWidth
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components3.atomic.snackbar.tokens.CdekSnackbarTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.toColor
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.toShape
import com.dorridex.sdek.core.ui.theme.apptheme3.size.CdekSizeTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.toTextStyle

/**
 * Passes every field of contentData through, so the defaults of the other overload never apply on
 * this path.
 */
@Composable
fun CdekSnackbar(
    data: SnackbarData?,
    contentData: CdekSnackbarData
) = CdekSnackbar(
    data = data,
    title = contentData.title,
    message = contentData.message,
    style = contentData.style,
    iconId = contentData.iconId,
    actionIconId = contentData.actionIconId,
    action = contentData.action
)

@Composable
fun CdekSnackbar(
    data: SnackbarData?,
    title: String,
    message: String? = null,
    style: CdekSnackbarStyle = CdekSnackbarStyle.Info,
    @DrawableRes iconId: Int? = null,
    @DrawableRes actionIconId: Int? = null,
    action: (() -> Unit)? = null
) {
    // Tokens are looked up again only when style changes, so one style value drives every color,
    // shape, size and text style below.
    val tokens = remember(style) { CdekSnackbarTokens.get(style) }
    // The dismiss lambda is remembered per data, so the clickable modifier keeps the same callback
    // across recompositions while the same SnackbarData is shown.
    Snackbar(
        modifier = Modifier.padding(8.dp).setTestTag("Snackbar")
            .clickable(onClick = remember(data) { { data?.dismiss() } }),
        shape = tokens.containerShape.toShape(),
        containerColor = tokens.containerColor.toColor(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The XS spacer sits inside this block, so no leading gap is left when iconId is null.
            iconId?.let {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(tokens.iconSize).setTestTag("Icon"),
                    tint = tokens.iconColor.toColor(),
                )
                SpacerWidth(CdekSizeTokens.XS)
            }
            // Weight 1f gives the text column all width left over by the icons, which keeps the
            // action button pinned to the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.setTestTag("Title"),
                    color = tokens.titleColor.toColor(),
                    style = tokens.titleTextStyle.toTextStyle(),
                )
                // Only a null message is skipped; an empty string still adds an empty Text.
                message?.let {
                    Text(
                        text = message,
                        modifier = Modifier.setTestTag("Description"),
                        color = tokens.messageColor.toColor(),
                        style = tokens.messageTextStyle.toTextStyle()
                    )
                }
            }
            // The button appears only when both an icon and an action are supplied; either one
            // alone hides it.
            if (actionIconId != null && action != null) {
                // The callback is rebuilt when action or data changes. The action runs before
                // dismiss, so it still runs when data is null.
                val actionCallback = remember<() -> Unit>(action, data) {
                    { action.invoke(); data?.dismiss() }
                }
                IconButton(
                    onClick = actionCallback,
                    modifier = Modifier.setTestTag("ActionIcon")
                ) {
                    Icon(
                        painter = painterResource(id = actionIconId),
                        contentDescription = null,
                        modifier = Modifier.size(tokens.actionIconSize),
                        tint = tokens.actionIconColor.toColor(),
                    )
                }
            }
        }
    }
}
