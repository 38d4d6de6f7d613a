/*
 * Renders a scrollable catalog screen. At the top is a header card for the current category,
 * followed by one row per subcategory, each with an indented divider. Every tap becomes a
 * NavigationRequestEvent and is passed up through a single callback, so the screen keeps no state
 * beyond its scroll position. The header card always opens the goods list of the current category.
 * A subcategory row opens either its own goods list or a deeper catalog, depending on whether it
 * reports children.
 */
package com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.typography.body1Medium
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.Catalog

@Composable
fun CategoryScreenContent(
	catalog: Catalog,
	onUiEvent: (NavigationRequestEvent) -> Unit,
) {
	// When categoryInfo is null, the name and URL fall back to empty strings. The card still
	// renders, and tapping it still sends GoToGoodsList with those empty values.
	val categoryName: String = catalog.categoryInfo?.name.orEmpty()
	val categoryDataUrl: String = catalog.categoryInfo?.dataUrl.orEmpty()

	// Padding comes before verticalScroll, so the 16dp bottom gap sits outside the scrolling
	// viewport instead of scrolling with the last row.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(bottom = 16.dp)
			.verticalScroll(rememberScrollState())
	) {
		CategoryCard(
			onUiEvent = onUiEvent,
			categoryName = categoryName,
			categoryDataUrl = categoryDataUrl
		)
		// All subcategories are composed at once inside the scrolling Column rather than lazily,
		// and a divider follows each row, the last one included. A row counts as having children
		// only when subcategoriesCount is above zero, so zero yields a leaf row.
		catalog.subcategories.forEach { child ->
			CategoryChildItem(
				id = child.id,
				name = child.name,
				dataUrl = child.dataUrl,
				hasChildren = child.subcategoriesCount > 0,
				goToSubCategories = onUiEvent
			)
			Divider(startIndent = 16.dp)
		}
	}
}

@Composable
private fun CategoryCard(
	categoryName: String,
	categoryDataUrl: String,
	onUiEvent: (NavigationRequestEvent) -> Unit,
) {
	Card(
		modifier = Modifier
			.padding(
				start = 8.dp,
				top = 16.dp,
				end = 8.dp,
				bottom = 16.dp,
			)
			.height(100.dp)
			.fillMaxWidth()
			.setTestTag("CategoryCard"),
		shape = RoundedCornerShape(16.dp),
		elevation = 8.dp
	) {
		// The click handler sits on the Row inside the Card, so the tappable area is the card's
		// content within its rounded shape.
		Row(
			modifier = Modifier.clickable {
				onUiEvent(
					NavigationRequestEvent.GoToGoodsList(
						loadDataUrl = categoryDataUrl,
						title = categoryName,
					)
				)
			},
			verticalAlignment = Alignment.CenterVertically
		) {
			Spacer(Modifier.width(16.dp))
			Text(
				modifier = Modifier
					.weight(1f)
					.setTestTag("CategoryTitle"),
				text = categoryName,
				style = MaterialTheme.typography.body1Medium
			)
			Spacer(Modifier.width(24.dp))
			Text(
				modifier = Modifier.setTestTag("CategoryAction"),
				text = stringResource(R.string.shopping_category_open),
				color = MaterialTheme.colors.primary,
				style = MaterialTheme.typography.body1Medium
			)
			Spacer(Modifier.width(16.dp))
		}
	}
}

@Composable
private fun CategoryChildItem(
	id: String,
	name: String,
	dataUrl: String,
	hasChildren: Boolean,
	goToSubCategories: (NavigationRequestEvent) -> Unit
) {
	Row(
		modifier = Modifier
			.heightIn(min = 48.dp)
			.clickable {
				// A leaf row opens the goods list with its own URL and name. A row with, say,
				// subcategoriesCount 3 sends GoToSubCatalog with its id instead.
				if (!hasChildren) {
					goToSubCategories(
						NavigationRequestEvent.GoToGoodsList(
							loadDataUrl = dataUrl,
							title = name,
						)
					)
				} else {
					goToSubCategories(
						NavigationRequestEvent.GoToSubCatalog(
							catalogId = id,
						)
					)
				}
			}
			.setTestTag("Subcategory"),
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(
			modifier = Modifier
				.weight(1f)
				.padding(start = 16.dp, end = 8.dp)
				.padding(vertical = 8.dp)
				.setTestTag("SubcategoryTitle"),
			text = name,
			style = MaterialTheme.typography.body1
		)
		// The arrow is drawn only for rows that lead to a sub-catalog, and it is dimmed by
		// providing the disabled content alpha.
		if (hasChildren) {
			CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
				SdekVectorImageArrowRight()
			}
		}
		// This trailing spacer keeps the arrow, or the title on leaf rows, 8dp from the row's end
		// edge.
		Spacer(Modifier.width(8.dp))
	}
}
