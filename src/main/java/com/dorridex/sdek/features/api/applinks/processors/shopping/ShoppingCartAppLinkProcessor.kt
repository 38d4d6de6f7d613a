/*
 * Handles the shopping cart app link through the shared shopping routing in
 * ShoppingAppLinkBaseProcessor.
 */
package com.dorridex.sdek.features.api.applinks.processors.shopping

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class ShoppingCartAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : ShoppingAppLinkBaseProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is ShoppingAppLink.ShoppingCart
    }

    /**
     * Ignores the incoming instance and always forwards ShoppingCart, so the root activity gets
     * the same link whatever was matched.
     */
    override fun prepareAppLink(appLink: AppLink): ShoppingAppLink {
        return ShoppingAppLink.ShoppingCart
    }
}
