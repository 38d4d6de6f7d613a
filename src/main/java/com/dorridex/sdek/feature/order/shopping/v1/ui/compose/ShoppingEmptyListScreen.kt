/*
 * Shows the state for an empty shopping list: an image on the left with a title and a dimmer
 * message beside it. An outer column adds top spacing and the test tag, a row places the image
 * next to the text, and an inner column stacks the two resource strings.
 */
package com.dorridex.sdek.feature.order.shopping.v1.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.theme.apptheme.typography.subtitle1Medium
import com.dorridex.sdek.feature.order.shopping.v1.R

@Composable
fun ShoppingEmptyListScreen() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 8.dp)
      .setTestTag("ShoppingEmptyListScreen"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The start padding (24 dp) is wider than the end padding (12 dp), and Arrangement.Start keeps
    // the content at the left, so any spare width stays on the right.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 12.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_box_midjourney_8),
        contentDescription = "",
        modifier = Modifier.size(100.dp)
      )

      // The 16 dp start padding separates the text from the 100 dp image, and this column is laid
      // out in the width the row has left after the image.
      Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The title has its own test tag so tests can find it apart from the message. Its line
        // height is fixed at 22 sp on top of the subtitle style.
        Text(
          text = stringResource(id = R.string.shoppingEmptyListTitle),
          modifier = Modifier.setTestTag("ShoppingEmptyListTitle"),
          fontWeight = FontWeight.Medium,
          style = MaterialTheme.typography.subtitle1Medium.lineHeight(22.sp)
        )
        // Medium content alpha applies only to the message inside this block, so the title keeps
        // full emphasis and the message reads as secondary.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
          Text(
            text = stringResource(id = R.string.shoppingEmptyListMessage),
            style = MaterialTheme.typography.body2
          )
        }
      }
    }
  }
}
