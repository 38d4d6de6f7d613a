/*
 * Builds the Intent that opens OfficeDetailsActivity for an office-details navigation destination,
 * handing the work to the activity's own createIntent.
 */
package com.dorridex.sdek.ui.office.details.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity

class OfficeDetailsIntentFactory : AppNavDestinationIntentFactory {

    /**
     * The cast throws ClassCastException for any destination that is not an
     * OfficeDetailsNavDestination, so callers must pass only that type.
     */
    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
        OfficeDetailsActivity.createIntent(context, appNavDestination as OfficeDetailsNavDestination)

}
