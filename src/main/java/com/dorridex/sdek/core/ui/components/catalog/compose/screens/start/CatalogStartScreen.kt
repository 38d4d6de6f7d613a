/*
 * Renders the start screen of the component catalog. A scaffold with a title and a back action
 * wraps a top-aligned column that holds two catalog entries separated by a 16 dp gap. The
 * annotations make this the start destination of the root navigation graph, so the host opens it
 * first. Clicking either entry passes a Direction to the shared navigator.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.screens.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.compose.SpacerHeight
import com.dorridex.sdek.core.ui.common.model.example.ComponentCatalogTokens
import com.dorridex.sdek.core.ui.components.catalog.compose.components.CatalogScaffold
import com.dorridex.sdek.core.ui.components.catalog.compose.components.ComponentCatalogItem
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

/**
 * Both parameters come from the manual composable call in NavHostScreen. That call hands over the
 * host's navigator and forwards the caller's onBackClick.
 */
@RootNavGraph(start = true)
@Destination
@Composable
fun CatalogStartScreen(navigator: DestinationsNavigator, onBackClick: () -> Unit) {
    CatalogScaffold(
        title = "Каталог компонентов",
        onBackClick = onBackClick,
    ) { innerPaddings ->
        Column(
            modifier = Modifier.padding(innerPaddings).padding(ComponentCatalogTokens.contentPaddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keying remember on navigator keeps the same lambda instance across recompositions
            // until the navigator changes, so the item is not handed a fresh onClick on every
            // pass. The lambda navigates to whichever Direction the item supplies.
            val newUiKitAction = remember(navigator) { { direction: Direction -> navigator.navigate(direction) } }
            ComponentCatalogItem(
                previewUrl = "",
                title = "Новый UI Kit",
                description = "Компоненты, создаваемые для нового UI Kit.\nИспользуют Material Design 3.",
                onClick = newUiKitAction
            )
            SpacerHeight(16.dp)
            // This is built the same way as newUiKitAction, so both entries navigate only to the
            // Direction their item passes in.
            val oldUiKitAction = remember(navigator) { { direction: Direction -> navigator.navigate(direction) } }
            ComponentCatalogItem(
                previewUrl = "",
                title = "Старый UI Kit",
                description = "Компоненты, созданные в рамках старого UI Kit.\nИспользуют Material Design 2.\nПока тут пусто",
                onClick = oldUiKitAction
            )
        }
    }
}
