/*
 * Shows a trigger that opens and closes an info popup. The trigger is a text button when
 * popupTextLabel is given, or otherwise a tinted icon on a surface. One remembered boolean drives
 * both the trigger and the popup. Tapping the trigger or the popup text flips it, and any dismiss
 * request clears it. WindowCenterOffsetPositionProvider, given showAlignBottom, places the popup.
 */
package com.dorridex.sdek.core.ui.components.atomic.balloon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dorridex.sdek.core.ui.components.R

@Suppress("LongMethod")
@Composable
fun Baloon(
    modifier: Modifier = Modifier,
    popupInfo: String,
    popupTextLabel: String? = null,
    @DrawableRes iconId: Int = R.drawable.ic_tabler_info_circle,
    iconBackground: Color = MaterialTheme.colors.surface,
    showAlignBottom: Boolean = false,
    textColor: Color? = null,
    backgroundColor: Color = Color(0xE6EEEEEE)
) {
    // remember keeps the open flag across recompositions. It starts closed each time Baloon enters
    // composition.
    val popupControl = remember { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (popupTextLabel != null) {
            // The button is disabled while the popup is open, so its toggle can only open it.
            // disabledContentColor keeps the label in the primary color rather than a greyed look.
            TextButton(
                onClick = { popupControl.value = !popupControl.value },
                enabled = !popupControl.value,
                colors = ButtonDefaults.textButtonColors(
                    disabledContentColor = MaterialTheme.colors.primary
                )
            ) {
                Text(
                    text = popupTextLabel
                )
            }
        } else {
            // Unlike the text button, this clickable trigger is never disabled.
            Surface(
                modifier = Modifier.clickable { popupControl.value = !popupControl.value },
                color = iconBackground
            ) {
                // A null contentDescription leaves the icon without an accessibility label.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colors.primary
                )
            }
        }

        if (popupControl.value) {
            // The popup is composed only while the flag is true. Back presses and other dismiss
            // requests set the flag to false instead of toggling it.
            Popup(
                popupPositionProvider = WindowCenterOffsetPositionProvider(showAlignBottom),
                onDismissRequest = { popupControl.value = false },
                properties = PopupProperties(focusable = true, dismissOnBackPress = true)
            ) {
                Surface(
                    modifier = Modifier.padding(start = 56.dp),
                    shape = RoundedCornerShape(popupCornerRadius),
                    elevation = popupElevation
                ) {
                    // background comes before padding, so the 16.dp inset is filled with
                    // backgroundColor. A null textColor becomes Color.Unspecified, which leaves
                    // the colour to the style and content defaults.
                    Text(
                        text = popupInfo,
                        modifier = Modifier
                            .clickable { popupControl.value = !popupControl.value }
                            .background(backgroundColor)
                            .padding(16.dp),
                        color = textColor.takeIf { it != null } ?: Color.Unspecified,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}

/**
 * Elevation and corner radius of the popup bubble.
 */
private val popupElevation = 4.dp
private val popupCornerRadius = 8.dp
