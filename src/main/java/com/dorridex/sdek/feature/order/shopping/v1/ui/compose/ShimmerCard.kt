/*
 * Draws a full-width placeholder card, 72 dp tall, with the shared placeholder shape and the
 * "ShimmerCard" test tag; the empty Box only gives the card its height.
 */
package com.dorridex.sdek.feature.order.shopping.v1.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag

@Composable
fun ShimmerCard() {
  Card(
    modifier = Modifier
      .setTestTag("ShimmerCard")
      .fillMaxWidth(),
    shape = ShoppingUiConstants.placeholderCardShape,
    content = {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(72.dp)
      )
    }
  )
}
