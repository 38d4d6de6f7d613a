/*
 * Lays out a label block inside a ConstraintLayout scope. The icon, tint, text style, bottom
 * padding and both constraint blocks come from LabelBlockStyle, and only the text comes from
 * LabelBlockViewData.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.label.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewData

// Content of the label block's ConstraintLayout: an icon followed by the label text.
@Composable
internal fun ConstraintLayoutScope.LabelBlockConstraintLayoutContent(
    labelBlockStyle: LabelBlockStyle,
    viewData: LabelBlockViewData
) {
    // Creates one reference per child, and each child is bound to its reference below through
    // constrainAs with a constraint block from the style.
    val (iconRef, textRef) = createRefs()

    Icon(
        painter = painterResource(id = labelBlockStyle.icon),
        contentDescription = "",
        tint = labelBlockStyle.colorScheme.onSurfaceTint,
        modifier = Modifier.constrainAs(iconRef, labelBlockStyle.iconConstraint)
    )

    // The padding comes after constrainAs in the modifier chain, so the bottom space is part of
    // the text's measured size that the layout positions.
    Text(
        style = labelBlockStyle.textStyle,
        text = viewData.text,
        modifier = Modifier
            .constrainAs(textRef, labelBlockStyle.textConstraint)
            .padding(bottom = labelBlockStyle.mainContentBottomPadding)
    )
}
