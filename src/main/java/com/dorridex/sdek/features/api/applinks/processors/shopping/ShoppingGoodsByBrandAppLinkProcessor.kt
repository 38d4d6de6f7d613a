/*
 * Accepts goods-by-brand shopping links and leaves all routing to ShoppingAppLinkBaseProcessor.
 * Because prepareAppLink is not overridden, the matched link reaches the root activity unchanged.
 */
package com.dorridex.sdek.features.api.applinks.processors.shopping

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class ShoppingGoodsByBrandAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : ShoppingAppLinkBaseProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is ShoppingAppLink.GoodsByBrand
    }
}
