/*
 * Shows the promo code sheet's failure page from a PromoCodeErrorViewData: the title as a heading,
 * the message centred under it, then a full-width retry button and a close text button. The screen
 * keeps no state. Both buttons only call the lambdas the caller passes, so the caller decides what
 * retry sends again and how the sheet closes.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeErrorViewData

/** The promo code sheet when the code could not be sent: the error, retry and close. */
@Composable
fun PromoCodeErrorScreen(
    errorViewData: PromoCodeErrorViewData,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    // The background comes before the padding, so the 16dp padding lies inside the coloured area.
    // Its rounded top corners fit the top of a bottom sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title or message becomes an empty Text that still takes a slot in the 8dp
        // spacing.
        Text(text = errorViewData.title.orEmpty(), style = MaterialTheme.typography.h6)
        Text(text = errorViewData.message.orEmpty(), style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        Button(modifier = Modifier.fillMaxWidth(), onClick = onRetry) { Text(text = stringResource(R.string.action_retry)) }
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onClose) { Text(text = stringResource(R.string.action_close)) }
    }
}
