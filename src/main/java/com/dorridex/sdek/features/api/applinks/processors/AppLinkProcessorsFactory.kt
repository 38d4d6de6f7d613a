/*
 * Builds the ordered list of app link processors that handle parsed links. One Dependencies bundle
 * is made from the four injected collaborators and passed to every processor. Three groups are
 * then joined in order: general processors, shopping processors chosen by a feature flag, and the
 * unknown-link processor last. Each call to create builds fresh processor instances.
 */
package com.dorridex.sdek.features.api.applinks.processors

import com.dorridex.sdek.core.app.config.feature.AppFeaturesConfig
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController
import com.dorridex.sdek.features.api.applinks.processors.main.CdekIdInfoAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderDetailAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderInfoAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.ChatAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.ContactsAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.CreateOrderAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.OfficesMapAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.TextNotificationAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.main.TrackingAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingCartAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingCheckoutAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingDetailAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingGoodsByBrandAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingGoodsByCategoryAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingMainPageAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingTrackOrdersAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingTrackingOrderDetailAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.special.OpenWebAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.special.UnknownAppLinkProcessor
import javax.inject.Inject

class AppLinkProcessorsFactory @Inject constructor(
    private val appNavigator: AppNavigator,
    private val rootActivityController: RootActivityController,
    private val authManager: AuthManager,
    private val appProperties: AppProperties
) {
    /**
     * With the shopping flag on, the list holds 10 + 8 + 1 = 19 processors; with it off, it holds
     * 10 + 2 + 1 = 13.
     */
    fun create(): List<AppLinkProcessor> {
        // A single instance is shared by all processors of one list, so each reads the same
        // navigator, controller, auth manager and properties.
        val dependencies = AppLinkProcessor.Dependencies(
            appNavigator = appNavigator,
            rootActivityController = rootActivityController,
            authManager = authManager,
            appProperties = appProperties
        )
        // OpenWebAppLinkProcessor comes from the special package but sits in this group, so it
        // comes before the shopping processors.
        val mainProcessors = listOf(
            CdekIdInfoAppLinkProcessor(dependencies),
            CdekOrderDetailAppLinkProcessor(dependencies),
            CdekOrderInfoAppLinkProcessor(dependencies),
            ChatAppLinkProcessor(dependencies),
            ContactsAppLinkProcessor(dependencies),
            CreateOrderAppLinkProcessor(dependencies),
            OfficesMapAppLinkProcessor(dependencies),
            OpenWebAppLinkProcessor(dependencies),
            TextNotificationAppLinkProcessor(dependencies),
            TrackingAppLinkProcessor(dependencies)
        )

        // The flag is read on every create call, so each list reflects the flag value at that
        // moment, not at injection time.
        val featureDependedProcessors = if (AppFeaturesConfig.FEATURE_SHOPPING_APPLINKS.isActive) {
            listOf(
                ShoppingCartAppLinkProcessor(dependencies),
                ShoppingCheckoutAppLinkProcessor(dependencies),
                ShoppingGoodsByCategoryAppLinkProcessor(dependencies),
                ShoppingGoodsByBrandAppLinkProcessor(dependencies),
                ShoppingDetailAppLinkProcessor(dependencies),
                ShoppingMainPageAppLinkProcessor(dependencies),
                ShoppingTrackOrdersAppLinkProcessor(dependencies),
                ShoppingTrackingOrderDetailAppLinkProcessor(dependencies)
            )
        } else {
            // Even with the flag off, the main page and detail shopping processors stay
            // registered, while the other six shopping processors are left out.
            listOf(
                ShoppingMainPageAppLinkProcessor(dependencies),
                ShoppingDetailAppLinkProcessor(dependencies)
            )
        }

        // UnknownAppLinkProcessor is the only member of this group.
        val specialProcessors = listOf(
            UnknownAppLinkProcessor(dependencies)
        )

        // Insertion order fixes the returned order: main group, then shopping group, then
        // UnknownAppLinkProcessor at the end.
        val processors = mutableListOf<AppLinkProcessor>().apply {
            addAll(mainProcessors)
            addAll(featureDependedProcessors)
            addAll(specialProcessors)
        }

        // The mutable list is returned typed as a read-only List.
        return processors
    }
}
