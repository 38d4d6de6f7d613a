package com.dorridex.sdek.v2.modules.user.v2.cdekidrules.domail.model

import androidx.annotation.DrawableRes

/** One country's ID rules: its flag, its title and the web page with the rules. */
data class CdekIDRulesItem(
    @DrawableRes val icon: Int,
    val title: String,
    val link: String,
)
