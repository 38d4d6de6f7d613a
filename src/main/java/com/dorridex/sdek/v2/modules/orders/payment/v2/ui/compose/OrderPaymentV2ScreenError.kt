/*
 * Renders a centered, full-width error state for order payment from a PrepaymentErrorData: an
 * icon, an optional title, an optional message and a retry button. The composable keeps no state
 * of its own. Pressing retry sends an OnReload event with data.action back through onUiEvent. Test
 * tags on each element let UI tests find them.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.theme.apptheme.typography.title18
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentErrorData

/**
 * onUiEvent defaults to a no-op, so a caller that passes no handler gets a retry button that does
 * nothing.
 */
@Composable
fun OrderPaymentV2ScreenError(
    modifier: Modifier = Modifier,
    data: PrepaymentErrorData,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit = {},
) {
    // Padding comes after fillMaxWidth, so the content is inset by 24dp on each side within the
    // full width.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = data.iconResId),
            contentDescription = "",
            modifier = Modifier
                .size(180.dp)
                .setTestTag("ErrorImage")
        )

        Spacer(modifier = Modifier.height(44.dp))

        // When title is null, both the title and its 8dp gap are skipped, so the message then sits
        // directly under the 44dp spacer.
        data.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.setTestTag("ErrorTitle"),
                style = MaterialTheme.typography
                    .title18(true)
                    .lineHeight(21.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Medium content alpha makes the message render as secondary text under the title. When
        // message is null, nothing is drawn here.
        data.message?.let { message ->
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = message,
                    modifier = Modifier.setTestTag("ErrorDescription"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.lineHeight(22.sp)
                )
            }
        }

        Spacer(modifier = Modifier.height(40.dp))

        // The action from the same error data is passed unchanged inside OnReload.
        TextButton(
            modifier = Modifier.setTestTag("ErrorRetryButton"),
            onClick = { onUiEvent(OrderPaymentV2UiEvent.OnReload(data.action)) }
        ) {
            Text(text = stringResource(R.string.action_retry))
        }

        // This trailing spacer matches the 40dp gap above the button.
        Spacer(modifier = Modifier.height(40.dp))

    }
}
