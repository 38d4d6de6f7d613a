package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction

/** Address of the questions and answers page. */
const val FAQ_URL = "https://www.delivery.example/ru/faq"

/** The questions and answers page, opened in a Custom Tab. */
val OpenFaqAction: AppNavAction
    get() = OpenChromeTabsNavAction(url = FAQ_URL)

/** The loyalty programme rules at [url], opened in a Custom Tab. */
fun OpenLoyaltyProgramRulesAction(url: String): AppNavAction = OpenChromeTabsNavAction(url = url)
