/*
 * Draws the catalog screens: a lazy list of one level's categories, each a row with picture, name
 * and arrow, plus spinners for a level's first load. A tap on a row picks one of two navigation
 * events from the category's subcategory count and hands it to onUiEvent, which does the
 * navigating.
 */
package com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.Catalog

/**
 * The root catalog: its categories with their pictures; one with subcategories opens them, one
 * without opens its goods.
 */
@Composable
internal fun CatalogScreenContent(
    imageLoaderHolder: ImageLoaderHolder,
    catalog: Catalog,
    onUiEvent: (ShoppingUiEvent) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are keyed by category id, so they keep their place and state when the list reloads
        // with the same categories.
        items(catalog.subcategories, key = { it.id }) { category ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .clickable {
                        // A category with at least one subcategory opens the next catalog level by
                        // its id. A count of zero, which the repository also gives when the server
                        // sends no count, opens the goods list with the category's goods URL and
                        // its name as the title.
                        onUiEvent(
                            if (category.subcategoriesCount > 0) {
                                NavigationRequestEvent.GoToSubCatalog(catalogId = category.id)
                            } else {
                                NavigationRequestEvent.GoToGoodsList(loadDataUrl = category.dataUrl, title = category.name)
                            }
                        )
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .setTestTag("RootCategory"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The picture is shown at 48 dp with rounded corners, loaded by the shared image
                // loader.
                AsyncImage(
                    model = category.image,
                    contentDescription = null,
                    imageLoader = imageLoaderHolder.imageLoader,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
                )
                Spacer(Modifier.width(16.dp))
                Text(text = category.name, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
                SdekVectorImageArrowRight()
            }
            // The indent is 16 dp padding + 48 dp picture + 16 dp spacer = 80 dp, so the divider
            // starts under the name, not under the picture.
            Divider(startIndent = 80.dp)
        }
    }
}

/** The root catalog's first load. */
@Composable
internal fun CatalogLoadingScreen(modifier: Modifier = Modifier) {
    // Centres the spinner in the space the caller's modifier gives, filled to its maximum size.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LottieProgress() }
}

/** A category's first load. */
@Composable
internal fun SubCatalogLoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LottieProgress() }
}

/** The arrow of a row that opens a further level. */
@Composable
internal fun SdekVectorImageArrowRight() {
    // The arrow is decorative only, so contentDescription is null; the row's name already says
    // what it opens.
    Icon(painter = painterResource(R.drawable.ic_tabler_chevron_right), contentDescription = null)
}
