/*
 * Catalog screen listing each component from the examples list under a scaffold with a back arrow.
 * The screen keeps one remembered value, the name of the expanded example, which every row reads
 * and sets. That makes the rows an accordion: at most one example's content is composed at a time.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.screens.start

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.model.example.ComponentCatalogTokens
import com.dorridex.sdek.core.ui.components.catalog.compose.components.CatalogScaffold
import com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.example.CdekSecondaryButtonExample
import com.dorridex.sdek.core.ui.components3.atomic.buttons.text.example.CdekTextButtonExample
import com.dorridex.sdek.core.ui.components3.atomic.snackbar.example.CdekCnackbarExample
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The UI kit's components that have an example. */
private val examples = listOf(CdekSecondaryButtonExample, CdekTextButtonExample, CdekCnackbarExample)

/**
 * The components of the catalog, each by its kit name and example name; a tap shows or hides the
 * component's example.
 */
@Destination
@Composable
fun ComponentsListScreen(navigator: DestinationsNavigator) {
    // Holds the expanded example's name, or null while every row is collapsed. It is kept across
    // recompositions only.
    val shown = remember { mutableStateOf<String?>(null) }
    // The back arrow pops this screen through the navigator.
    CatalogScaffold(title = "Компоненты", onBackClick = navigator::navigateUp) { innerPaddings ->
        LazyColumn(modifier = Modifier.padding(innerPaddings).padding(ComponentCatalogTokens.contentPaddings)) {
            items(examples) { example ->
                Column(modifier = Modifier.fillMaxWidth().clickable {
                    // A tap on the open row clears the value, and a tap on any other row opens
                    // that row. For example, with "A" shown, tapping A sets null and tapping B
                    // sets "B". Examples with the same name would open and close together.
                    shown.value = example.name.takeIf { it != shown.value }
                }.padding(vertical = 8.dp)) {
                    Text(text = example.componentName, style = MaterialTheme.typography.titleMedium)
                    Text(text = example.name, style = MaterialTheme.typography.bodyMedium)
                    // The description defaults to an empty string, and an empty one adds no line.
                    if (example.componentDescription.isNotEmpty()) Text(text = example.componentDescription, style = MaterialTheme.typography.bodySmall)
                }
                // The content is composed only while its row is open, right under the row's header
                // in the same lazy item.
                if (shown.value == example.name) example.componentContent()
            }
        }
    }
}
