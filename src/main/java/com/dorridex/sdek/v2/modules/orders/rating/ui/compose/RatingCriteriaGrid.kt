/*
 * Fills a lazy grid with one RatingCriteria cell per entry of the screen state's criteria list,
 * and forwards each cell's check changes to onCriteriaChecked. An instance is itself a function of
 * LazyGridScope, so it can be passed wherever grid content is expected.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.data.model.CheckableWrapper
import com.dorridex.sdek.v2.modules.orders.rating.ui.model.RatingViewState

internal class RatingCriteriaGrid(
    private val screenState: RatingViewState,
    private val onCriteriaChecked: (CheckableWrapper<Criteria>) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(ratingCriteriaGrid: LazyGridScope) {
        // No explicit keys are given, so cells are identified by index, and an empty list adds no
        // cells.
        ratingCriteriaGrid.items(screenState.criteriaList.size) { index ->
            val criteria = screenState.criteriaList[index]
            // Keep the same callback instance across recompositions while onCriteriaChecked is unchanged
            val onChecked: (CheckableWrapper<Criteria>) -> Unit = remember(onCriteriaChecked) {
                { onCriteriaChecked(it) }
            }
            RatingCriteria(criteria = criteria, onCheckedChange = onChecked)
        }
    }
}
