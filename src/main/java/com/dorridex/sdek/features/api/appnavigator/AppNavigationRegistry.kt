package com.dorridex.sdek.features.api.appnavigator

import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.features.api.office.map.navigation.MapNavDestination
import com.dorridex.sdek.ui.office.details.navigation.OfficeDetailsIntentFactory
import com.dorridex.sdek.ui.office.list.view.navigation.MapActivityIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderDetailDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.thirdparty.ThirdPartyOrderDetailNavDestination
import com.obmeza.sdek.feature.order.thirdparty.detail.ui.ThirdPartyOrderDetailActivity
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderInfoDestination
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenFaqNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenLoyaltyProgramRulesNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.OpenRootActivityNavAction
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController
import com.dorridex.sdek.features.api.applinks.processors.main.ChatDestination
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.OpenBrowserNavActionProcessor
import com.dorridex.sdek.features.chat.ChatActivity
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.OpenChromeTabsNavActionProcessor
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.OpenFaqNavActionProcessor
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.OpenLoyaltyProgramRulesNavActionProcessor
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.OpenRootActivityNavActionProcessor
import com.dorridex.sdek.features.api.webview.domain.interactor.WebAuthInteractor
import com.dorridex.sdek.core.model.app.navigation.navdestination.deliveryaddress.DeliveryAddressSearchNavDestination
import com.dorridex.sdek.feature.location.addresssearch.navigation.DeliveryAddressSearchIntentFactory
import com.dorridex.sdek.features.api.applinks.processors.main.CreateOrderDestination
import com.dorridex.sdek.ui.shipping_create.navigation.ShippingCreateIntentFactory
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginByPhoneParams
import com.dorridex.sdek.v2.modules.auth.loginbyphone.LoginByPhoneActivity
import com.dorridex.sdek.core.model.app.navigation.navdestination.notifications.NotificationsNavDestination
import com.dorridex.sdek.features.api.applinks.processors.main.ContactsDestination
import com.dorridex.sdek.features.api.applinks.processors.main.CdekIdInfoDestination
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.IdxActivity
import com.dorridex.sdek.ui.contacts.view.navigation.ContactsActivityIntentFactory
import com.dorridex.sdek.ui.notification.list.navigation.NotificationsIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import com.dorridex.sdek.v2.modules.orders.editperson.ui.EditPersonActivity

/**
 * Which screen's intent factory serves each navigation destination, and which processor each
 * action: the tables of [AppNavigatorImpl]. A screen joins by one line here.
 */
object AppNavigationRegistry {

    /** Destination class to the factory of the screen that shows it. */
    fun destinations(): List<Pair<Class<out AppNavDestination>, AppNavDestinationIntentFactory>> = listOf(
        CreateOrderDestination::class.java to ShippingCreateIntentFactory,
        DeliveryAddressSearchNavDestination::class.java to DeliveryAddressSearchIntentFactory,
        MapNavDestination::class.java to MapActivityIntentFactory(),
        OfficeDetailsNavDestination::class.java to OfficeDetailsIntentFactory(),
        ChatDestination::class.java to ChatActivity,
        CdekOrderDetailNavDestination::class.java to CdekOrderDetailIntentFactory(),
        CdekOrderDetailDestination::class.java to CdekOrderDetailIntentFactory(),
        ThirdPartyOrderDetailNavDestination::class.java to ThirdPartyOrderDetailActivity,
        CdekOrderInfoDestination::class.java to CdekOrderDetailIntentFactory(),
        LoginByPhoneParams::class.java to LoginByPhoneActivity,
        ContactsDestination::class.java to ContactsActivityIntentFactory,
        NotificationsNavDestination::class.java to NotificationsIntentFactory,
        CdekIdInfoDestination::class.java to IdxActivity,
        EditPersonParams::class.java to EditPersonActivity,
    )

    /** Action class to the processor that carries it out. */
    fun actions(
        webAuthInteractor: WebAuthInteractor,
        rootActivityController: RootActivityController
    ): List<Pair<Class<out AppNavAction>, AppNavActionProcessor>> = listOf(
        OpenBrowserAppNavAction::class.java to OpenBrowserNavActionProcessor(webAuthInteractor),
        OpenChromeTabsNavAction::class.java to OpenChromeTabsNavActionProcessor(),
        OpenFaqNavAction::class.java to OpenFaqNavActionProcessor(),
        OpenLoyaltyProgramRulesNavAction::class.java to OpenLoyaltyProgramRulesNavActionProcessor(),
        OpenRootActivityNavAction::class.java to OpenRootActivityNavActionProcessor(rootActivityController)
    )
}
