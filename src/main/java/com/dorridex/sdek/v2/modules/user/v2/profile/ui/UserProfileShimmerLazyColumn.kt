/*
 * Emits the profile loading skeleton as a single LazyColumn item: a header placeholder, a level
 * row, six widget sections and a closing row with a weighted bar. The object is itself a
 * (LazyListScope) -> Unit, so a LazyColumn can take it directly as its content. Shaped blocks sit
 * inside ShimmerRow, which supplies the modifier they build on. The widget loop uses bare Modifier
 * and only reserves space. Corner radius and horizontal padding come from UserProfileStyle, so
 * editing those values also moves these placeholders.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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

internal object UserProfileShimmerLazyColumn: (LazyListScope) -> Unit {

    /**
     * with(lazyColumn) brings item into scope. Everything sits in one item, so the skeleton is
     * composed and scrolled as a single block rather than item by item.
     */
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        item {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                // user header
                ShimmerRow(false) { shimmerModifier ->
                    Column(
                        modifier = shimmerModifier,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        // Padding comes before size, so each header block takes its size plus 8dp
                        // on both sides: this avatar occupies 80dp of width (8 + 64 + 8), and clip
                        // covers only the inner 64dp square. These Spacers use plain Modifier;
                        // only the surrounding Column receives shimmerModifier.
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
                Row(
                    modifier = Modifier.padding(
                        top = 24.dp,
                        end = UserProfileStyle.widgetHorizontalPadding
                    )
                ) {

                    // The outer Row owns the 24dp top gap and the trailing
                    // widgetHorizontalPadding, while ShimmerRow gets the leading one. isAnimated
                    // is false here, and the header also passes false as its first argument.
                    ShimmerRow(modifier = Modifier.padding(start = UserProfileStyle.widgetHorizontalPadding),
                        isAnimated = false
                    ) { shimmerModifier ->

                        Spacer(
                            modifier = shimmerModifier
                                .size(64.dp)
                                .clip(RoundedCornerShape(UserProfileStyle.loyatlyLevelCornerRadius)))

                        // Every Spacer in this row starts from shimmerModifier.
                        // align(Alignment.Top) pins this pill to the top of the row, while
                        // unaligned blocks follow the row's own vertical alignment.
                        Spacer(
                            modifier = shimmerModifier
                                .align(Alignment.Top)
                                .padding( start = 16.dp)
                                .width(83.dp)
                                .height(23.dp)
                                .clip(RoundedCornerShape(100.dp)))

                        Spacer(
                            modifier = shimmerModifier
                                .padding( start = 16.dp)
                                .width(100.dp)
                                .height(36.dp)
                                .clip(RoundedCornerShape(100.dp)))

                        Spacer(
                            modifier = shimmerModifier
                                .align(Alignment.Top)
                                .padding(start = 16.dp, end = 16.dp)
                                .width(160.dp)
                                .height(116.dp)
                                .clip(RoundedCornerShape(16.dp))
                        )
                    }
                }
                // widgets
                (0 until 6).forEach {
                    // The loop runs six times. Each pass adds a 164x24 title slot with 8dp above
                    // and below, then a row of two 164x104 cards, so the loop reserves 6 × (40 +
                    // 104) = 864dp of height. No clip or background is set on these Spacers.
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 8.dp, horizontal = 16.dp)
                            .width(164.dp)
                            .height(24.dp)
                    )
                    // The first card has 16dp on both sides and the second only at the end, giving
                    // a row width of 16 + 164 + 16 + 164 + 16 = 376dp.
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
                // new version
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                        .width(164.dp)
                        .height(24.dp)
                )

                // This closing ShimmerRow leaves out isAnimated and so uses that parameter's
                // default, unlike the two rows above.
                ShimmerRow(modifier = Modifier.padding(start = UserProfileStyle.widgetHorizontalPadding)
                ) { shimmerModifier ->

                    Spacer(
                        modifier = shimmerModifier
                            .align(Alignment.Top)
                            .padding(start = 16.dp)
                            .width(32.dp)
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp)))

                    // weight(1f) gives this bar all the width left after its siblings, and it
                    // paints shimmerBrush as its own background on top of shimmerModifier.
                    Spacer(
                        modifier = shimmerModifier
                            .padding(start = 16.dp )
                            .weight(1f)
                            .background(shimmerBrush())
                    )
                    Spacer(
                        modifier = shimmerModifier
                            .align(Alignment.CenterVertically)
                            .size(24.dp)
                            .clip(RoundedCornerShape(24.dp))
                    )
                    // A 1dp-wide divider with 24dp on each side; fillMaxHeight stretches it to the
                    // height constraint the row passes down.
                    Spacer(
                        modifier = shimmerModifier
                            .padding(start = 24.dp, end = 24.dp)
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                }
            }
        }
    }
}
