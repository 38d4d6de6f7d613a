/*
 * Hosts the components catalog: an activity that shows NavHostScreen inside AppTheme and sends its
 * back clicks to the activity's own back handling, plus a helper that builds the intent to start
 * it.
 */
package com.dorridex.sdek.core.ui.components.catalog.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.start.NavHostScreen
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

class ComponentsCatalogActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                NavHostScreen(
                    onBackClick = ::onBackPressed
                )
            }
        }
    }

    companion object {

        /**
         * Builds an explicit intent with no extras, so any caller can open the catalog with only a
         * Context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ComponentsCatalogActivity::class.java)
        }
    }
}
