package com.dorridex.sdek.features.api.applinks.parsers

import com.dorridex.sdek.core.model.app.applink.applinks.CdekIdInfoAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ContactsAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.OpenWebAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.userprofile.UserProfileAppLinkParams
import com.dorridex.sdek.core.model.domain.cdekid.CdekIDAboutOrigin
import com.dorridex.sdek.features.api.applinks.model.CdekOrderDetailAppLink
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.features.api.applinks.model.ChatAppLink
import com.dorridex.sdek.features.api.applinks.model.CreateOrderAppLink
import com.dorridex.sdek.features.api.applinks.model.OfficesMapAppLink
import com.dorridex.sdek.features.api.applinks.model.TextNotificationAppLink
import com.dorridex.sdek.features.api.applinks.parsers.main.CdekAppLinkParser
import com.dorridex.sdek.features.api.applinks.parsers.special.UnknownAppLinkParser

/**
 * The parsers of every link the app knows, in the order they are tried; the last one,
 * [UnknownAppLinkParser], takes any other link with a scheme and a host.
 */
object AppLinkParsersFactory {

    fun create(): List<AppLinkParser> = listOf(
        CdekAppLinkParser("tracking") { TrackingAppLink(null) },
        CdekAppLinkParser("order/*") { CdekOrderInfoAppLink(CdekOrderInfoAppLink.Params(orderNumber = it.pathSegments[0])) },
        CdekAppLinkParser("order/*/detail") { CdekOrderDetailAppLink(CdekOrderDetailAppLink.Params(orderNumber = it.pathSegments[0])) },
        CdekAppLinkParser("offices") { OfficesMapAppLink(OfficesMapAppLink.Params()) },
        CdekAppLinkParser("contacts") { ContactsAppLink(null) },
        CdekAppLinkParser("chat") { ChatAppLink },
        CdekAppLinkParser("create_order") { CreateOrderAppLink },
        CdekAppLinkParser("notification/*") { TextNotificationAppLink(TextNotificationAppLink.Params(notificationId = it.pathSegments[0])) },
        CdekAppLinkParser("cdekid") {
            CdekIdInfoAppLink(UserProfileAppLinkParams(origin = CdekIDAboutOrigin.APP_LINK, openCdekIdScreen = true))
        },
        CdekAppLinkParser("web?url") { OpenWebAppLink(OpenBrowserParams(url = it.getQueryParameter("url")!!)) },
        CdekAppLinkParser("shopping") { ShoppingAppLink.MainPage },
        CdekAppLinkParser("shopping/cart") { ShoppingAppLink.ShoppingCart },
        CdekAppLinkParser("shopping/checkout") { ShoppingAppLink.Checkout },
        CdekAppLinkParser("shopping/orders") { ShoppingAppLink.TrackShoppingOrders },
        CdekAppLinkParser("shopping/orders/*") {
            ShoppingAppLink.TrackingOrderDetail(ShoppingAppLink.TrackingOrderDetail.Params(orderNumber = it.pathSegments[1]))
        },
        CdekAppLinkParser("shopping/brand/*") {
            ShoppingAppLink.GoodsByBrand(ShoppingAppLink.GoodsByBrand.Params(brandId = it.pathSegments[1]))
        },
        CdekAppLinkParser("shopping/category/*") {
            ShoppingAppLink.GoodsByCategory(ShoppingAppLink.GoodsByCategory.Params(categoryId = it.pathSegments[1]))
        },
        CdekAppLinkParser("shopping/goods/*") {
            // The title query parameter is not in the pattern, so it may be absent; orEmpty then
            // gives an empty title.
            ShoppingAppLink.GoodsDetail(
                ShoppingAppLink.GoodsDetail.Params(goodsId = it.pathSegments[1], goodsTitle = it.getQueryParameter("title").orEmpty())
            )
        },
        UnknownAppLinkParser()
    )
}
