/*
 * Holds shared dimensions and colors for the profile screen, plus a mapping from ImageSize to a
 * display size. Both shimmer skeletons read the level corner radius and the widget horizontal
 * padding from here, so changing those values also reshapes the placeholders.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.features.api.user.domain.model.v2.ImageSize

object UserProfileStyle {
    val loyatlyLevelCornerRadius = 16.dp
    val loyatlyLevelLightTextColor = Color(0xFFFFFFFF)
    val loyatlyLevelDarkTextColor = Color(0xA1000000)
    val loyatlyLevelBackgroundColor = Color(0x0D335568)
    val loyatlyActionMinimalWidth = 160.dp
    val loyatlyActionIntermediatePadding = 8.dp

    val loyatlyActionCornerRadius = 16.dp
    val loyatlyActionElevation = 4.dp
    val loyatlyActionPadding = 16.dp
    val loyatlyActionImageSize = 72.dp
    val loyatlyActionImageCornerRadius = 8.dp
    val widgetCardCornerRadius = 16.dp
    val widgetHorizontalPadding = 16.dp
    val messageWidgetImageCornerRadius = 8.dp

    /**
     * SMALL maps to 48dp and REGULAR to 96dp. Any other ImageSize value falls into else and also
     * gets 48dp, so an unrecognized size renders small.
     */
    fun imageSizeDp(imageSize: ImageSize): Dp {
        return  when(imageSize) {
            ImageSize.SMALL -> {
                48.dp
            }
            ImageSize.REGULAR -> {
                96.dp
            }
            else -> {
                48.dp
            }
        }
    }
}
