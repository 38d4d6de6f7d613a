package com.dorridex.sdek.core.app.model

import androidx.annotation.DrawableRes

/**
 * A button or toolbar action: [actionCode] tells the handler which one was tapped; [title] and
 * [icon] are what the user sees.
 */
data class ActionData(
    val actionCode: String,
    val title: String = "",
    @DrawableRes val icon: Int? = null,
)
