package com.dorridex.sdek.core.model.app.navigation.navaction.actions

import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction

/**
 * Opens the questions and answers page.
 */
data object OpenFaqNavAction : AppNavAction
