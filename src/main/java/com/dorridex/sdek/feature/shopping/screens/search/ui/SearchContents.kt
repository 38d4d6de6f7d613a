/*
 * Draws the search screen's content states and connects its callbacks to SearchViewModel and the
 * navigator. The hint, the empty result and the result list match SearchUIState's start, empty and
 * result states. A result row opens its goods through the view model's onShoppingUiEvent. The last
 * row asks for the whole search list with an empty URL, which onShoppingUiEvent fills with the
 * search URL, using the text as title.
 */
package com.dorridex.sdek.feature.shopping.screens.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.search.viewmodel.SearchViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Before the first search: the hint. */
@Composable
internal fun SearchStartContent() {
    // Matches the start state, which the view model also sets for blank text and after a failed
    // search.
    Text(
        text = stringResource(R.string.shopping_goods_search_start_message),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(24.dp).setTestTag("SearchStart"),
    )
}

/** Nothing found: the message and the way to the catalog. */
@Composable
internal fun SearchEmptyResultsContent(onUiEvent: (ShoppingUiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).setTestTag("SearchEmpty"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.shopping_goods_search_empty_results_title), style = MaterialTheme.typography.h6)
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.shopping_goods_search_empty_results_message), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The way out of an empty result is the root catalog, sent as a navigation event through
        // onUiEvent.
        Button(onClick = { onUiEvent(NavigationRequestEvent.GoToRootCatalog) }) {
            Text(text = stringResource(R.string.shopping_goods_search_empty_results_button_catalog))
        }
    }
}

/** The goods found for [searchString]; a tap opens one, the last line the whole list. */
@Composable
internal fun SearchListContent(
    searchString: String,
    data: List<GoodsShortInfo>,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    onGoodsClick: (GoodsShortInfo) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().setTestTag("SearchResults")) {
        // Rows are keyed by goods id, so ids in one result must be unique; each row shows only the
        // name and the price text as it comes.
        items(data, key = { it.id }) { goods ->
            Column(Modifier.fillMaxWidth().clickable { onGoodsClick(goods) }.padding(16.dp)) {
                Text(text = goods.name)
                Text(text = goods.price, style = MaterialTheme.typography.caption)
            }
            Divider()
        }
        item {
            // The URL is left empty on purpose: SearchViewModel.onShoppingUiEvent replaces an
            // empty URL with searchUrl and sets the title to the text, e.g. "lamp" opens the
            // search list titled "lamp". searchConfirmed marks the text as a finished search for
            // the goods list screen.
            TextButton(onClick = {
                onUiEvent(NavigationRequestEvent.GoToGoodsList(loadDataUrl = "", searchMode = true, searchString = searchString, searchConfirmed = true))
            }) { Text(text = stringResource(R.string.action_show_all)) }
        }
    }
}

/** The field's search action goes to the view model. */
internal fun searchEventHandler(viewModel: SearchViewModel, onUiEvent: (ShoppingUiEvent) -> Unit): (ShoppingUiEvent) -> Unit = onUiEvent

/** Each text typed searches. */
internal fun searchChangeHandler(viewModel: SearchViewModel): (String) -> Unit = viewModel::onSearchTextChanged

/** A result opens its goods. */
internal fun searchListCallback(viewModel: SearchViewModel): (GoodsShortInfo) -> Unit = { goods ->
    viewModel.onShoppingUiEvent(NavigationRequestEvent.GoToGoodsDetail(ShoppingCartItemId(goods.id, null), goods.name))
}

/** The top bar's back. */
internal fun DestinationsNavigator.backClickHandler() {
    // Steps back one destination; the view model's search text and state are left as they are.
    navigateUp()
}
