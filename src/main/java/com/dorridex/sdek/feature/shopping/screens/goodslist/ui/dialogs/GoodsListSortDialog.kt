/*
 * Shows a modal list of sort variants and marks the selected one with a check icon.
 * GoodsListSortDialog puts a fixed-width card inside a Compose Dialog and draws one row per
 * variant, passing each row the same onSelectSortVariant callback. A tap on a row only reports
 * that variant through the callback. Closing happens through onClose when the dialog gets a
 * dismiss request.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.ui.dialogs

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant

/**
 * Draws one row: the whole full-width area is the click target, the title sits at the top start,
 * and the check icon appears only when isSelected is true.
 */
@Composable
fun GoodsListSortDialogVariant(
    sortVariant: SortVariant,
    isSelected: Boolean,
    onSelectSortVariant: (SortVariant) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { onSelectSortVariant(sortVariant) }

    Box(
        modifier = modifier.setTestTag("SortVariant-id#${sortVariant.code}"),
        contentAlignment = Alignment.TopStart,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 12.dp,
                )
                .fillMaxWidth(),
        ) {
            val (title, icon) = createRefs()

            // Leaves room for the check icon when the variant is selected
            val endPadding = if (isSelected)
                // The icon is 24.dp wide, so 32.dp of end padding leaves an 8.dp gap between the
                // title and the icon.
                32.dp
            else
                0.dp

            Text(
                text = sortVariant.title,
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(end = endPadding),
                style = MaterialTheme.typography.subtitle1.lineHeight(
                    22.sp
                )
            )

            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_tabler_check),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(icon) {
                            // Linking both the top and bottom edges to the title centres the icon
                            // vertically on the title's line.
                            top.linkTo(title.top)
                            bottom.linkTo(title.bottom)
                            end.linkTo(parent.end)
                        }
                        .size(24.dp),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

@Composable
fun GoodsListSortDialog(
    sortVariants: List<SortVariant>,
    selectedSortVariant: SortVariant?,
    onSelectSortVariant: (SortVariant) -> Unit,
    onClose: () -> Unit,
) {
    // A back press or a tap outside the dialog calls onClose; choosing a variant does not close
    // the dialog from here.
    Dialog(onDismissRequest = { onClose() }) {
        Card(
            modifier = Modifier
                .width(260.dp)
                .wrapContentSize()
                .animateContentSize()
                .setTestTag("GoodsListSortVariants"),
            elevation = 8.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows keep the list's order; an empty list leaves a card with only its 12.dp top
                // and bottom padding.
                sortVariants.forEach {
                    GoodsListSortDialogVariant(
                        it,
                        it.code == selectedSortVariant?.code,
                        onSelectSortVariant
                    )
                }
            }
        }
    }
}
