/*
 * Defines each shop screen's route pattern, arguments and deep link, and the two ways across them.
 * invoke builds a concrete route with URI-encoded values from the screen's params, and argsFrom
 * rebuilds the params from a Bundle or a SavedStateHandle. Missing strings read back as empty and
 * missing flags as false, matching the defaults the nav arguments declare, so a bare route or deep
 * link still gives usable params.
 */
package com.dorridex.sdek.feature.shopping.screens.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose.CatalogScreenParams
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.GoodsDetailScreenParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.GoodsListScreenParams
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/*
 * The shop's destinations, written by hand in the form compose-destinations' processor gives them
 * (no KSP runs in this build). Each screen is drawn by the manual calls of ShoppingMainScreen, so
 * the Content bodies stay empty. Each destination also takes the shop's deep link
 * "cdekshopping://shopping/<route>", which the app-link converters build.
 */

/** The scheme and host of the shop's deep links. */
internal const val SHOPPING_DEEPLINK_PREFIX = "cdekshopping://shopping/"

/**
 * The deep link uses the whole route pattern, placeholders included, so its path and query values
 * fill the same nav arguments as a normal navigation.
 */
private fun deepLinksOf(route: String): List<NavDeepLink> =
    listOf(navDeepLink { uriPattern = "$SHOPPING_DEEPLINK_PREFIX$route" })

/**
 * The default of "" makes the argument optional, so a route or deep link may leave it out.
 */
private fun stringArgument(name: String): NamedNavArgument = navArgument(name) {
    type = NavType.StringType
    defaultValue = ""
}

private fun booleanArgument(name: String): NamedNavArgument = navArgument(name) {
    type = NavType.BoolType
    defaultValue = false
}

/**
 * Uri.encode escapes characters such as '&', '?', '/' and spaces, so a URL or title passed as a
 * value can't break the route's structure.
 */
private fun encode(value: String): String = Uri.encode(value)

/**
 * A null bundle and a missing key both read as "".
 */
private fun Bundle?.string(key: String): String = this?.getString(key).orEmpty()

/** Base of the destinations without arguments. */
abstract class ShoppingDirectionDestination(override val route: String) : DirectionDestinationSpec {
    override val baseRoute: String get() = route
    override val deepLinks: List<NavDeepLink> get() = deepLinksOf(route)

    // These routes take no arguments, so the destination itself is the direction to navigate to.
    operator fun invoke(): DirectionDestinationSpec = this

    @Composable
    override fun DestinationScope<Unit>.Content() = Unit
}

object StartScreenDestination : ShoppingDirectionDestination("start_screen")

object CartScreenDestination : ShoppingDirectionDestination("cart_screen")

object SearchScreenDestination : ShoppingDirectionDestination("search_screen")

object CatalogScreenDestination : DestinationSpec<CatalogScreenParams> {
    override val baseRoute = "catalog_screen"
    override val route = "$baseRoute?catalogId={catalogId}"
    override val arguments = listOf(stringArgument("catalogId"))
    override val deepLinks: List<NavDeepLink> get() = deepLinksOf(route)

    override fun invoke(navArgs: CatalogScreenParams): Direction = invoke(catalogId = navArgs.catalogId)

    /**
     * For example, "" gives "catalog_screen?catalogId=", which reads back as "", the root catalog.
     */
    operator fun invoke(catalogId: String): Direction = Direction("$baseRoute?catalogId=${encode(catalogId)}")

    override fun argsFrom(bundle: Bundle?) = CatalogScreenParams(catalogId = bundle.string("catalogId"))

    /**
     * Reads the same key as the bundle version; a missing key gives the root catalog's empty id.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        CatalogScreenParams(catalogId = savedStateHandle.get<String>("catalogId").orEmpty())

    @Composable
    override fun DestinationScope<CatalogScreenParams>.Content() = Unit
}

object GoodsDetailScreenDestination : DestinationSpec<GoodsDetailScreenParams> {
    override val baseRoute = "goods_detail_screen"
    override val route = "$baseRoute/{goodsId}?options={options}&title={title}"
    override val arguments = listOf(stringArgument("goodsId"), stringArgument("options"), stringArgument("title"))
    override val deepLinks: List<NavDeepLink> get() = deepLinksOf(route)

    override fun invoke(navArgs: GoodsDetailScreenParams): Direction =
        invoke(cartItemId = navArgs.cartItemId, title = navArgs.title)

    /**
     * For example, goodsId "123" with no options and title "Red cup" gives
     * "goods_detail_screen/123?options=&title=Red%20cup". Null options are written as empty.
     */
    operator fun invoke(cartItemId: ShoppingCartItemId, title: String): Direction = Direction(
        "$baseRoute/${encode(cartItemId.goodsId)}?options=${encode(cartItemId.options.orEmpty())}&title=${encode(title)}"
    )

    /**
     * An empty options value reads back as null, so null options survive the round trip through
     * the route.
     */
    override fun argsFrom(bundle: Bundle?) = GoodsDetailScreenParams(
        cartItemId = ShoppingCartItemId(goodsId = bundle.string("goodsId"), options = bundle?.getString("options")?.ifEmpty { null }),
        title = bundle.string("title"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = GoodsDetailScreenParams(
        cartItemId = ShoppingCartItemId(
            goodsId = savedStateHandle.get<String>("goodsId").orEmpty(),
            options = savedStateHandle.get<String>("options")?.ifEmpty { null },
        ),
        title = savedStateHandle.get<String>("title").orEmpty(),
    )

    @Composable
    override fun DestinationScope<GoodsDetailScreenParams>.Content() = Unit
}

object GoodsListScreenDestination : DestinationSpec<GoodsListScreenParams> {
    /**
     * The route and the nav arguments are built from these lists, while invoke and argsFrom name
     * the keys by hand. A new argument must therefore be added in all three places.
     */
    private val names = listOf("requestUrl", "title", "goodsCount", "searchQuery")
    private val flags = listOf("needOpenSearch", "searchConfirmed")

    override val baseRoute = "goods_list_screen"
    /**
     * Gives
     * "goods_list_screen?requestUrl={requestUrl}&title={title}&goodsCount={goodsCount}&searchQuery={searchQuery}&needOpenSearch={needOpenSearch}&searchConfirmed={searchConfirmed}".
     */
    override val route = "$baseRoute?" + (names + flags).joinToString("&") { "$it={$it}" }
    override val arguments = names.map { stringArgument(it) } + flags.map { booleanArgument(it) }
    override val deepLinks: List<NavDeepLink> get() = deepLinksOf(route)

    override fun invoke(navArgs: GoodsListScreenParams): Direction = with(navArgs) {
        invoke(requestUrl, title, goodsCount, needOpenSearch, searchQuery, searchConfirmed)
    }

    /**
     * Only requestUrl is required. The flags are written as "true" or "false", the form the
     * boolean nav arguments parse. The values are written in a different order than in the route
     * pattern, and argsFrom reads them back by name.
     */
    operator fun invoke(
        requestUrl: String,
        title: String = "",
        goodsCount: String = "",
        needOpenSearch: Boolean = false,
        searchQuery: String = "",
        searchConfirmed: Boolean = false,
    ): Direction = Direction(
        "$baseRoute?requestUrl=${encode(requestUrl)}&title=${encode(title)}&goodsCount=${encode(goodsCount)}" +
            "&searchQuery=${encode(searchQuery)}&needOpenSearch=$needOpenSearch&searchConfirmed=$searchConfirmed"
    )

    /**
     * Bundle.getBoolean gives false for a missing key; only a null bundle needs the elvis.
     */
    override fun argsFrom(bundle: Bundle?) = GoodsListScreenParams(
        requestUrl = bundle.string("requestUrl"),
        title = bundle.string("title"),
        goodsCount = bundle.string("goodsCount"),
        needOpenSearch = bundle?.getBoolean("needOpenSearch") ?: false,
        searchQuery = bundle.string("searchQuery"),
        searchConfirmed = bundle?.getBoolean("searchConfirmed") ?: false,
    )

    /**
     * get<Boolean> gives null for a missing key, which the elvis turns into false.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = GoodsListScreenParams(
        requestUrl = savedStateHandle.get<String>("requestUrl").orEmpty(),
        title = savedStateHandle.get<String>("title").orEmpty(),
        goodsCount = savedStateHandle.get<String>("goodsCount").orEmpty(),
        needOpenSearch = savedStateHandle.get<Boolean>("needOpenSearch") ?: false,
        searchQuery = savedStateHandle.get<String>("searchQuery").orEmpty(),
        searchConfirmed = savedStateHandle.get<Boolean>("searchConfirmed") ?: false,
    )

    @Composable
    override fun DestinationScope<GoodsListScreenParams>.Content() = Unit
}
