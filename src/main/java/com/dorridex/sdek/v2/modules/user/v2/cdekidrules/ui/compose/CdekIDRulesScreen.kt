/*
 * Shows a full-screen list of rule entries, each drawn as a card with a flag image, a localized
 * title and a forward arrow, and hands the tapped entry back to the caller. CdekIDRulesScreen
 * builds the entries with listItems during composition, places them in a Scaffold under a top bar
 * whose back button calls onBackPressed, and draws each one with ListItem. The object passed to
 * onItemSelected is the same CdekIDRulesItem built in listItems, so it carries its icon, title and
 * link string; what happens next is up to the callback.
 */
package com.dorridex.sdek.v2.modules.user.v2.cdekidrules.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarLightGray
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.user.v2.cdekidrules.domail.model.CdekIDRulesItem

@Composable
fun CdekIDRulesScreen(onItemSelected: (item: CdekIDRulesItem) -> Unit, onBackPressed: () -> Unit) {
    BackHandler(enabled = false, onBack = onBackPressed)
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // listItems must run inside composition because it reads string resources, and since the
    // result is not remembered, a new list is built on every recomposition of this screen.
    val items: List<CdekIDRulesItem> = listItems()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            CdekTopBarLightGray(
                title = stringResource(R.string.rules),
                onBackClick = onBackPressed,
            )
        }, content = { paddingValues ->
            Box(
                modifier = Modifier
                    .background(AppTheme.cdekColors.backgroundVariant)
                    .padding(paddingValues)
            ) {
                // The vertical contentPadding is applied inside the scrolling area, so the first
                // and last cards keep a 16dp gap from the edges; the horizontal 8dp padding sits
                // outside it, on the list itself.
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxSize()
                ) {
                    // Uses the count-and-index overload with no keys, so each card is identified
                    // by its position; with the four entries from listItems, index runs from 0 to
                    // 3.
                    items(items.size) { index ->
                        ListItem(item = items[index], onItemSelected = onItemSelected)
                    }
                }
            }
        }
    )
}


@Composable
private fun ListItem(item: CdekIDRulesItem, onItemSelected: (item: CdekIDRulesItem) -> Unit) {
    Card(
        shape = RoundedCornerShape(16.dp), elevation = 6.dp
    ) {
        // Modifier order matters here: clickable comes before padding, so the 12dp inset also
        // responds to taps and the whole card row is one touch target.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemSelected(item) }
                .padding(12.dp)
        ) {
            // The flag is decorative, with no content description, and FillBounds stretches it to
            // exactly 48 by 48dp whatever its aspect ratio before the 8dp rounded clip.
            Image(
                painter = painterResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight lets the title take the width left after the fixed parts (48 + 16 + 12 +
            // 24 = 100dp, plus 24dp of row padding), which keeps the arrow at the far end.
            Text(
                text = item.title,
                modifier = Modifier.weight(weight = 1f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Providing the disabled alpha dims only the arrow, marking it as a secondary cue next
            // to the title.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_arrow_forward_ios_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

@Composable
private fun listItems(): List<CdekIDRulesItem> {
    // List order is display order; each entry pairs a flag drawable, a localized title and a link
    // string.
    return listOf(
        CdekIDRulesItem(
            R.drawable.flag_ru,
            stringResource(R.string.rules_cdek_id_for_ru),
            "https://www.shipper.example/ru/offer_id"
        ),
        CdekIDRulesItem(
            R.drawable.flag_am,
            stringResource(R.string.rules_cdek_id_for_am),
            "https://shipper-am.example/am/id_rules/"
        ),
        CdekIDRulesItem(
            R.drawable.flag_by,
            stringResource(R.string.rules_cdek_id_for_by),
            "https://shipper-by.example/ru/id_rules"
        ),
        CdekIDRulesItem(
            R.drawable.flag_kz,
            stringResource(R.string.rules_cdek_id_for_kz),
            "https://shipper-kz.example/ru/id_rules"
        )
    )
}
