/*
 * Draws each saved place of the view state as a full-width text row in a column, in list order,
 * and hands the tapped item to the click callback. The column and each row carry test tags for UI
 * tests.
 */
package com.dorridex.sdek.feature.templates_location.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState

/** The saved places as rows; a tapped row is handed to [onTemplateItemClick]. */
@Composable
fun TemplatesLocationScreen(
    modifier: Modifier,
    templatesViewState: TemplatesViewState,
    onTemplateItemClick: (TemplatesViewState.TemplateItem) -> Unit,
) {
    Column(modifier = modifier.setTestTag("Templates")) {
        // An empty list leaves the column empty. In each row clickable comes before padding, so
        // the padded area is part of the tap target.
        templatesViewState.items.forEach { item ->
            Text(
                text = item.title,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTemplateItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .setTestTag("Template"),
            )
        }
    }
}
