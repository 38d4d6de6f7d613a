/*
 * Builds an Intent that opens ContactsActivity for an app navigation destination, as a stateless
 * AppNavDestinationIntentFactory singleton.
 */
package com.dorridex.sdek.ui.contacts.view.navigation

import android.content.Context
import android.content.Intent

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.ui.contacts.view.ContactsActivity

object ContactsActivityIntentFactory : AppNavDestinationIntentFactory {
    /**
     * The destination is ignored, so every destination given here yields the same contacts Intent.
     */
    override fun createIntent(
        context: Context,
        appNavDestination: AppNavDestination,
    ): Intent = ContactsActivity.createIntent(context)
}
