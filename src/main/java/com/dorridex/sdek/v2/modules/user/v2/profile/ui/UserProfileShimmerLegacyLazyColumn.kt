/*
 * Emits the older loading skeleton as one LazyColumn item. It has the same header and widget loop
 * as UserProfileShimmerLazyColumn, but adds a 164x24 title slot before the level row, lays out the
 * level row differently and has no closing section. It is also a (LazyListScope) -> Unit, so a
 * LazyColumn can take it as content, and it reads the same UserProfileStyle radius and padding
 * values. The header Spacers use plain Modifier inside a Column given shimmerModifier, the
 * level-row blocks each start from shimmerModifier, and the widget loop uses bare Modifier, so
 * those Spacers only reserve space.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object UserProfileShimmerLegacyLazyColumn: (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        // A single item holds the whole skeleton, so it is composed and scrolled as one block.
        item {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                // user header
                ShimmerRow(false) { shimmerModifier ->
                    Column(
                        modifier = shimmerModifier,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        // Each header block is padded 8dp on both sides before sizing, so the
                        // avatar takes 80dp of width while its clip covers the inner 64dp.
                        Spacer(modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .size(64.dp)
                            .clip(RoundedCornerShape(UserProfileStyle.loyatlyLevelCornerRadius)))

                        Spacer(
                            modifier = Modifier
                            .padding(top = 8.dp, start = 8.dp, end =  8.dp)
                            .width(160.dp)
                            .height(16.dp)
                            .clip(RoundedCornerShape(20.dp)))
                        Spacer(
                            modifier = Modifier
                                .padding( start = 8.dp, end =  8.dp)
                                .width(232.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(20.dp)))
                        Spacer(
                            modifier = Modifier
                                .padding(start = 8.dp, end =  8.dp)
                                .width(100.dp)
                                .height(20.dp)
                                .clip(RoundedCornerShape(100.dp)))
                    }
                }
                // level widget
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                        .width(164.dp)
                        .height(24.dp)
                )
                // The level row sits 24dp below the 8dp gap under the title slot above and has
                // widgetHorizontalPadding at its end. ShimmerRow adds the same padding at the
                // start, with isAnimated set to false.
                Row(
                    modifier = Modifier.padding(
                        top = 24.dp,
                        end = UserProfileStyle.widgetHorizontalPadding
                    )
                ) {

                    ShimmerRow(
                        modifier = Modifier.padding(start = UserProfileStyle.widgetHorizontalPadding),
                        isAnimated = false
                    ) { shimmerModifier ->

                        Spacer(
                            modifier = shimmerModifier
                                .size(64.dp)
                                .clip(RoundedCornerShape(UserProfileStyle.loyatlyLevelCornerRadius)))

                        Spacer(
                            modifier = shimmerModifier
                                .align(Alignment.Top)
                                .padding( start = 16.dp)
                                .width(83.dp)
                                .height(23.dp)
                                .clip(RoundedCornerShape(100.dp)))

                        // weight(1f) lets this block take the row's leftover width, and
                        // align(Alignment.Bottom) places it on the row's bottom edge. This differs
                        // from the newer skeleton, where the block has a fixed width and no
                        // alignment.
                        Spacer(
                            modifier = shimmerModifier
                                .weight(1f)
                                .align(Alignment.Bottom)
                                .padding( start = 16.dp)
                                .width(100.dp)
                                .height(36.dp)
                                .clip(RoundedCornerShape(100.dp)))

                        // This 160x116 card has no align, so it follows the row's own vertical
                        // alignment.
                        Spacer(
                            modifier = shimmerModifier
                                .padding(start = 16.dp, end = 16.dp)
                                .width(160.dp)
                                .height(116.dp)
                                .clip(RoundedCornerShape(16.dp))
                        )
                    }
                }
                // widgets
                (0 until 6).forEach {
                    // The loop repeats six times: a 164x24 title slot plus two 164x104 cards. With
                    // 8dp above and below each slot, the loop reserves 6 × (40 + 104) = 864dp. No
                    // clip or background is set on these Spacers.
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 8.dp, horizontal = 16.dp)
                            .width(164.dp)
                            .height(24.dp)
                    )
                    Row {
                        Spacer(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .width(164.dp)
                                .height(104.dp)
                        )
                        Spacer(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .width(164.dp)
                                .height(104.dp)
                        )
                    }
                }
            }
        }
    }
}
