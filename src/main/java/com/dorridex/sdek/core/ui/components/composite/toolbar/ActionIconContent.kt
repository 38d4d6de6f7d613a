package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Draws an icon from a resource id in the given tint. The null content description leaves it
 * unlabelled for accessibility.
 */
private class ActionIconContent(
    private val actionIconId: Int,
    private val tintColor: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = actionIconId),
            tint = tintColor,
            contentDescription = null
        )
    }

}
