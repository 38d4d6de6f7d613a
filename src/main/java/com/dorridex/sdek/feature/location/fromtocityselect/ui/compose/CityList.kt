/*
 * Compose pieces of the city picker: a lazy list of found cities that reports taps and the
 * reaching of its end, a small spinner for page loads, and a snackbar factory.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/**
 * The found cities, name over region; reaching the last row asks for the next page.
 */
@Composable
internal fun CityList(
    modifier: Modifier,
    cityList: List<City2>,
    onCitySelected: (City2) -> Unit,
    onEndOfList: () -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // Each row is clickable across its full width, passes its own city to onCitySelected, and
        // has a divider under it.
        itemsIndexed(cityList) { index, city ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCitySelected(city) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .setTestTag("City")
            ) {
                Text(text = city.name, style = MaterialTheme.typography.body1)
                Text(text = city.regionText, style = MaterialTheme.typography.caption)
            }
            Divider()
            // The effect runs when the last row is composed and is keyed on the list size, so it
            // fires once per loaded page: with 20 rows it fires at index 19, and it fires again
            // only when the next page brings the size to 40 and index 39 appears. If the last row
            // leaves composition and comes back, the effect restarts and calls onEndOfList again,
            // and the view model then skips the call while a load is running.
            if (index == cityList.lastIndex) LaunchedEffect(cityList.size) { onEndOfList() }
        }
    }
}

/** The small progress shown while a next page loads. */
@Composable
internal fun ProgressSmall(modifier: Modifier = Modifier) {
    // The caller's modifier is kept, and a fixed 24dp size with a thin 2dp stroke is added after
    // it.
    CircularProgressIndicator(modifier = modifier.size(24.dp), strokeWidth = 2.dp)
}

/** The snackbar for the messages of [hostState]. */
internal fun snackbarContent(hostState: SnackbarHostState): @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(snackbarData = data)
}
