/*
 * Shows the per-country ID rules screen and opens the chosen country's link in the browser through
 * the app navigator; back finishes the activity.
 */
package com.dorridex.sdek.v2.modules.user.v2.cdekidrules.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.user.v2.cdekidrules.ui.compose.CdekIDRulesScreen

/** The ID rules of each country ([CdekIDRulesScreen]); the chosen one opens in the browser. */
class CdekIDRulesActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once in onCreate and captured by the lambda, so a tap does no lookup.
        val appNavigator = (application as SdekApplication).appComponent.appNavigator()
        setContent {
            AppTheme {
                CdekIDRulesScreen(
                    onItemSelected = { item -> appNavigator.executeAction(this) { OpenBrowserAppNavAction(OpenBrowserParams(url = item.link)) } },
                    onBackPressed = ::finish,
                )
            }
        }
    }

    companion object {
        /**
         * Takes no extras, since nothing is read from the intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, CdekIDRulesActivity::class.java)
    }
}
