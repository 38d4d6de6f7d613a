package com.dorridex.sdek.feature.templates_location.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState

/** The saved places, one tappable row each. */
@Composable
fun TemplatesLocationScreen(
    modifier: Modifier,
    templatesViewState: TemplatesViewState,
    onTemplateItemClick: (TemplatesViewState.TemplateItem) -> Unit,
) {
    Column(modifier = modifier) {
        templatesViewState.items.forEach { item ->
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTemplateItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
