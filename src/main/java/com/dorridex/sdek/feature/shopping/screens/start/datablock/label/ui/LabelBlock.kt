/*
 * Draws a label block. The view data's info state type picks a style, and the style supplies the
 * icon, the colours, the text style and the constraint lambdas that place the icon and text inside
 * a ConstraintLayout. LabelBlockConstraintLayoutContent receives that style and the view data to
 * draw the content.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.label.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewData

/** The colours of a label block: its surface and the icon's tint. */
data class LabelBlockColorScheme(val surface: Color, val onSurfaceTint: Color)

/**
 * The look of a label block: icon, colours, text style and where the icon and text sit.
 */
data class LabelBlockStyle(
    @DrawableRes val icon: Int,
    val colorScheme: LabelBlockColorScheme,
    val textStyle: TextStyle,
    val mainContentBottomPadding: Dp,
    val iconConstraint: ConstrainScope.() -> Unit,
    val textConstraint: ConstrainScope.() -> Unit,
) {
    companion object {
        /**
         * Every type shares this text style, zero bottom padding and placement, so only the icon
         * and colours differ. The icon is pinned to the parent's top start. The text starts 32.dp
         * in and spans to the parent's end with fillToConstraints, so it wraps within the
         * remaining width instead of growing past it.
         */
        private fun of(icon: Int, colors: LabelBlockColorScheme) = LabelBlockStyle(
            icon = icon,
            colorScheme = colors,
            textStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
            mainContentBottomPadding = 0.dp,
            iconConstraint = {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            textConstraint = {
                start.linkTo(parent.start, margin = 32.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
        )

        /** The style of a label of [type]. */
        fun forType(type: InfoStateType): LabelBlockStyle = when (type) {
            // The when has no else branch, so it must cover every InfoStateType entry. Adding an
            // entry will not compile until it gets a style here.
            InfoStateType.DEFAULT -> of(R.drawable.ic_tabler_info_circle, LabelBlockColorScheme(Color(0xFFEFEFF2), Color(0xFF8E8E93)))
            InfoStateType.INFO -> of(R.drawable.ic_tabler_alert_circle, LabelBlockColorScheme(Color(0xFFE5F6EC), Color(0xFF1AB248)))
        }
    }
}

/** A label block: its text beside an icon, on the colour of its style. */
@Composable
fun LabelBlock(viewData: LabelBlockViewData, modifier: Modifier = Modifier) {
    // forType builds a new style object on each call, so one is created on every recomposition.
    val style = LabelBlockStyle.forType(viewData.infoStateType)
    // The order of the modifiers matters. The first padding leaves 16.dp and 8.dp of space outside
    // the rounded background, and the 12.dp padding after the background insets the content inside
    // it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(style.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(12.dp)
            .setTestTag("LabelBlock"),
    ) {
        LabelBlockConstraintLayoutContent(style, viewData)
    }
}
