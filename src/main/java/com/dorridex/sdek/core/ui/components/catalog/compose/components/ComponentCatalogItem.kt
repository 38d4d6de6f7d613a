/*
 * Card for one UI kit on the catalog's start screen, with an optional picture over a padded title
 * and description. Navigation stays with the caller: the card only passes a destination to
 * onClick.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.destinations.ComponentsListScreenDestination
import com.ramcosta.composedestinations.spec.Direction

/**
 * A card of the catalog's start screen: the kit's preview picture (where [previewUrl] gives one),
 * [title] and [description]; a tap hands [onClick] the direction of the components list.
 */
@Composable
internal fun ComponentCatalogItem(
    previewUrl: String,
    title: String,
    description: String,
    onClick: (Direction) -> Unit,
) {
    // The whole card is the tap target, and every card passes the same destination, so cards
    // differ only in what they show.
    Card(modifier = Modifier.fillMaxWidth().clickable { onClick(ComponentsListScreenDestination) }) {
        // An empty or whitespace-only URL leaves out both the image and its 120dp height, so the
        // text moves up to the card's top.
        if (previewUrl.isNotBlank()) {
            // A null description marks the picture as decorative, so accessibility services skip
            // it.
            AsyncImage(model = previewUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp))
        }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
