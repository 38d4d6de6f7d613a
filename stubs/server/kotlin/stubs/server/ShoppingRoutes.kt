/*
 * Stand-in for the shop API (cdekshopping): the start screen's layout, brands, the catalog tree,
 * goods lists (pages, sort, search), goods cards, each user's cart (changed by each call, checked
 * against the stock) and the goods' pictures (plain squares of one colour each), over the shop*
 * keys of stubs/server/data/shopping.json. Answers carry their content in "data".
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

private const val SHOP = "/api/v2/onlineshop/cdekshopping"

/** Each server's carts by user token (goods id and option to count), seeded from shopCarts. */
private val carts = java.util.WeakHashMap<StandInServer, HashMap<String, LinkedHashMap<Pair<String, String?>, Int>>>()

internal fun StandInServer.shoppingRoutes() {
    route("$SHOP/main") { exchange ->
        respondData(exchange, JsonObject().apply { add("blocks", data.getAsJsonArray("shopLayout")) })
    }
    route("$SHOP/brands") { exchange ->
        val brands = JsonArray()
        shopArray("shopBrands").forEach { brand ->
            brands.add(JsonObject().apply {
                add("id", brand.get("id"))
                add("name", brand.get("name"))
                addProperty("logo", image(brand.get("logo").asString))
                addProperty("url", "${address}${SHOP.trimStart('/')}/brand/${brand.get("id").asString}")
            })
        }
        respondData(exchange, JsonObject().apply { add("items", brands) })
    }
    route("$SHOP/catalog") { exchange ->
        val id = queryOf(exchange)["id"]
        val categories = shopArray("shopCategories")
        val category = id?.let { wanted -> categories.firstOrNull { it.get("id").asString == wanted } }
        if (id != null && category == null) {
            respond(exchange, 404, error(status = 404, message = "No such category: $id"))
            return@route
        }
        val items = JsonArray()
        categories.filter { it.get("parent")?.takeIf { p -> !p.isJsonNull }?.asString == id }.forEach {
            items.add(categoryJson(it, categories))
        }
        respondData(exchange, JsonObject().apply {
            add("category", category?.let { categoryJson(it, categories) })
            add("items", items)
        })
    }
    for (kind in listOf("category", "brand", "selection", "search")) {
        route("$SHOP/$kind") { exchange -> goodsList(exchange, kind) }
    }
    route("$SHOP/goods/") { exchange ->
        val id = exchange.requestURI.path.substringAfterLast('/')
        val goods = shopArray("shopGoods").firstOrNull { it.get("id").asString == id }
        if (goods == null) {
            respond(exchange, 404, error(status = 404, message = "No such goods: $id"))
            return@route
        }
        val similar = shopArray("shopGoods").filter { it !== goods && it.get("category") == goods.get("category") }
        respondData(exchange, JsonObject().apply {
            add("goods", shortGoods(goods))
            add("sizes", JsonArray().apply {
                sizesOf(goods).forEach { size ->
                    add(JsonObject().apply {
                        add("id", size.get("id"))
                        add("title", size.get("title"))
                        addProperty("available", size.get("stock").asInt > 0)
                    })
                }
            })
            add("sizeTable", goods.get("sizeTable"))
            add("description", goods.get("description"))
            add("delivery", data.getAsJsonObject("shopDelivery").deepCopy().apply {
                addProperty("image", image(get("image").asString))
            })
            add("conditions", data.get("shopConditions"))
            add("similar", JsonObject().apply {
                addProperty("title", "Similar goods")
                addProperty("url", "${SHOP.trimStart('/')}/category/${goods.get("category").asString}")
                add("items", JsonArray().apply { similar.forEach { add(shortGoods(it)) } })
            })
            addProperty("shareUrl", "${address}shop/goods/$id")
        })
    }
    route("$SHOP/cart") { exchange -> cart(exchange) }
    route("/images/") { exchange ->
        val name = exchange.requestURI.path.substringAfterLast('/').substringBeforeLast('.')
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color(0x404040 or (name.hashCode() and 0xBFBFBF))
            fillRect(0, 0, 64, 64)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

private fun StandInServer.shopArray(key: String): List<JsonObject> = data.getAsJsonArray(key).map { it.asJsonObject }

private fun StandInServer.image(name: String) = "${address}images/$name.png"

private fun StandInServer.respondData(exchange: HttpExchange, content: JsonElement) =
    respond(exchange, 200, JsonObject().apply { add("data", content) })

private fun StandInServer.categoryJson(category: JsonObject, categories: List<JsonObject>) = JsonObject().apply {
    val id = category.get("id").asString
    addProperty("id", id)
    add("name", category.get("name"))
    addProperty("url", "${SHOP.trimStart('/')}/category/$id")
    addProperty("image", image("category-$id"))
    addProperty("childrenCount", categories.count { it.get("parent")?.takeIf { p -> !p.isJsonNull }?.asString == id })
}

private fun sizesOf(goods: JsonObject): List<JsonObject> = goods.getAsJsonArray("sizes")?.map { it.asJsonObject }.orEmpty()

/** The stock of [goods] in [option] (a size), or of the goods without sizes. */
private fun stockOf(goods: JsonObject, option: String?): Int =
    if (option == null) goods.get("stock")?.asInt ?: 0
    else sizesOf(goods).firstOrNull { it.get("id").asString == option }?.get("stock")?.asInt ?: 0

private fun StandInServer.shortGoods(goods: JsonObject) = JsonObject().apply {
    val id = goods.get("id").asString
    addProperty("id", id)
    add("name", goods.get("name"))
    add("price", goods.get("price"))
    add("rawPrice", goods.get("rawPrice"))
    add("label", goods.get("label"))
    goods.get("country")?.let { addProperty("countryFlag", image("flag-${it.asString}")) }
    add("images", JsonArray().apply { repeat(goods.get("images")?.asInt ?: 1) { add(image("goods-$id-${it + 1}")) } })
}

/**
 * A goods list: the goods of a category (and its subcategories), a brand, a selection, or all
 * goods for the search; filtered by the search text, sorted, one page.
 */
private fun StandInServer.goodsList(exchange: HttpExchange, kind: String) {
    val key = exchange.requestURI.path.substringAfter("/$kind", "").trim('/')
    val query = queryOf(exchange)
    val categories = shopArray("shopCategories")
    fun inCategory(category: String?, wanted: String): Boolean = category != null && (category == wanted ||
        inCategory(categories.firstOrNull { it.get("id").asString == category }?.get("parent")?.takeIf { !it.isJsonNull }?.asString, wanted))
    var goods = shopArray("shopGoods").filter { item ->
        when (kind) {
            "category" -> inCategory(item.get("category").asString, key)
            "brand" -> item.get("brand").asString == key
            "selection" -> item.getAsJsonArray("selections")?.any { it.asString == key } == true
            else -> true
        }
    }
    val search = query["search"]?.trim().orEmpty()
    if (search.isNotEmpty()) goods = goods.filter { it.get("name").asString.contains(search, ignoreCase = true) }
    goods = when (query["sort"]) {
        "price_asc" -> goods.sortedBy { it.get("price").asInt }
        "price_desc" -> goods.sortedByDescending { it.get("price").asInt }
        else -> goods.sortedByDescending { it.get("popularity")?.asInt ?: 0 }
    }
    val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 6
    val page = query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val pages = (goods.size + pageSize - 1) / pageSize
    val message = when {
        goods.isEmpty() && search.isNotEmpty() -> "Nothing found for \"$search\""
        kind == "category" -> categories.firstOrNull { it.get("id").asString == key }?.get("message")?.asString
        else -> null
    }
    exchange.responseHeaders.add("x-total-pages", pages.toString())
    exchange.responseHeaders.add("x-total-count", goods.size.toString())
    exchange.responseHeaders.add("x-current-page", page.toString())
    respondData(exchange, JsonObject().apply {
        add("items", JsonArray().apply { goods.drop((page - 1) * pageSize).take(pageSize).forEach { add(shortGoods(it)) } })
        add("paging", JsonObject().apply {
            addProperty("onPage", pageSize)
            addProperty("pages", pages)
            addProperty("currentPage", page)
        })
        add("sortVariants", data.get("shopSortVariants"))
        message?.let { text -> add("message", JsonObject().apply { addProperty("type", "info"); addProperty("text", text) }) }
    })
}

/**
 * The user's cart: GET reads it, POST .../items sets one line's count (refused beyond the stock),
 * DELETE .../items removes the lines listed. Every answer is the cart after the call.
 */
private fun StandInServer.cart(exchange: HttpExchange) {
    val user = userOf(exchange)
    if (user == null) {
        respond(exchange, 401, error(status = 401, message = "Unauthorized"))
        return
    }
    val token = user.get("token").asString
    val lines = synchronized(carts) {
        carts.getOrPut(this) { HashMap() }.getOrPut(token) {
            LinkedHashMap<Pair<String, String?>, Int>().apply {
                data.getAsJsonObject("shopCarts")?.getAsJsonArray(token)?.forEach {
                    val line = it.asJsonObject
                    put(line.get("goodsId").asString to line.get("options")?.asString, line.get("count").asInt)
                }
            }
        }
    }
    val goods = shopArray("shopGoods").associateBy { it.get("id").asString }
    synchronized(lines) {
        when (exchange.requestMethod) {
            "POST" -> {
                val item = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
                val id = item.get("goodsId").asString
                val option = item.get("options")?.takeIf { !it.isJsonNull }?.asString
                val count = item.get("count").asInt
                val known = goods[id]
                when {
                    known == null -> return respond(exchange, 404, error(status = 404, message = "No such goods: $id"))
                    count > stockOf(known, option) -> return respond(exchange, 400, error(status = 400, message = "Only ${stockOf(known, option)} in stock"))
                    count <= 0 -> lines.remove(id to option)
                    else -> lines[id to option] = count
                }
            }
            "DELETE" -> gson.fromJson(exchange.requestBody.reader(), JsonArray::class.java).forEach {
                val item = it.asJsonObject
                lines.remove(item.get("goodsId").asString to item.get("options")?.takeIf { o -> !o.isJsonNull }?.asString)
            }
        }
        val items = JsonArray()
        var totalCount = 0
        var totalPrice = 0
        lines.forEach { (key, count) ->
            val item = goods.getValue(key.first)
            val available = stockOf(item, key.second) >= count
            if (available) {
                totalCount += count
                totalPrice += count * item.get("price").asInt
            }
            items.add(JsonObject().apply {
                addProperty("goodsId", key.first)
                addProperty("options", key.second)
                addProperty("optionTitle", sizesOf(item).firstOrNull { it.get("id").asString == key.second }?.get("title")?.asString)
                add("name", item.get("name"))
                addProperty("image", image("goods-${key.first}-1"))
                add("price", item.get("price"))
                addProperty("count", count)
                addProperty("available", available)
            })
        }
        respondData(exchange, JsonObject().apply {
            add("items", items)
            addProperty("totalCount", totalCount)
            addProperty("totalPrice", totalPrice)
            add("deliveryDisclaimer", data.get("shopDeliveryDisclaimer"))
        })
    }
}
