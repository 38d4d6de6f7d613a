package com.dorridex.sdek.core.model.app.navigation.navaction.actions

import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction

/**
 * Opens the loyalty programme rules; a null or blank [url] means the default page.
 */
data class OpenLoyaltyProgramRulesNavAction(val url: String?) : AppNavAction
