/*
 * Renders a bottom sheet for rating a third-party order as good or bad, with a title, image and
 * placeholder that all follow isPositive. The composable keeps no state of its own: the comment
 * text comes in as a parameter, and each edit is reported through onCommented, so the caller must
 * store that value and pass it back. Submitting sends an InputAction.Rate with the current comment
 * and flag, then calls onSheetAction. The close icon calls only onSheetAction, so no rating is
 * sent.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.InputAction
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.common.utils.typography.light
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.thirdparty.R

/**
 * If the caller ignores onCommented and keeps passing the same comment, the field and the counter
 * never change while the user types. All parameters have defaults, so it can be called with none
 * of them.
 */
@Composable
fun BottomSheetContent(
    isPositive: Boolean = false,
    comment: String = "",
    onEvent: (InputAction) -> Unit = {},
    onCommented: (String) -> Unit = {},
    onSheetAction: () -> Unit = {}
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close button and the title share one Box. The close button is pinned to the top end,
        // and the title is centred horizontally at the bottom of the same area.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(
                onClick = { onSheetAction() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .setTestTag("ThirdPartyOrderBottomSheetCloseButton"),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.close),
                        contentDescription = ""
                    )
                })
            // The title text is picked from a separate string resource for each rating.
            Text(text = if (isPositive)
                stringResource(R.string.thirdpartyorder_bs_title_good)
            else stringResource(R.string.thirdpartyorder_bs_title_bad),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .setTestTag("ThirdPartyOrderBottomSheetTitle"),
                style = MaterialTheme.typography.h6.lineHeight(25.sp)
            )
        }
        // The thumb image switches with the same flag as the title, and the vertical padding
        // spaces it from the header and the field.
        Image(
            painter = painterResource(id = if (isPositive) R.drawable.thumb_up else R.drawable.thumb_down),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 32.dp, bottom = 24.dp)
                .align(Alignment.CenterHorizontally)
                .setTestTag("ThirdPartyOrderBottomSheetImage")
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The fixed 112dp height keeps the field the same size however long the text is, and
            // the character counter is drawn over its lower right corner.
            OutlinedTextField(modifier = Modifier
                .fillMaxWidth()
                .height(112.dp)
                .padding(horizontal = 16.dp)
                .setTestTag("ThirdPartyOrderBottomSheetComment"),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = AppTheme.colors.primary,
                    unfocusedBorderColor = Color(0xFFEBECEE)
                ),
                value = comment,
                // Comment is limited to 500 characters
                onValueChange = {
                    if (it.length > 500) {
                        // Pasting text that brings the comment to 520 characters reports only the
                        // first 500, so the caller's value never goes past the limit the counter
                        // shows.
                        onCommented(it.substring(0, 500))
                    } else {
                        onCommented(it)
                    }
                },
                placeholder = {
                    Text(text = if (isPositive)
                        stringResource(R.string.thirdpartyorder_bs_text_good)
                    else stringResource(R.string.thirdpartyorder_bs_text_bad),
                        style = MaterialTheme.typography.body2
                    )
                })
            // The counter reads the comment parameter rather than the raw input, so it changes
            // only after the caller stores the new text. The 32dp end padding is the field's 16dp
            // side inset plus 16dp more inside the border.
            Text(text = "${comment.length} / 500",
                modifier = Modifier
                    .padding(end = 32.dp, bottom = 12.dp)
                    .align(Alignment.BottomEnd)
                    .setTestTag("ThirdPartyOrderBottomSheetCharCounter"),
                style = MaterialTheme.typography.caption.light()
            )
        }
        // The click first sends the rating and then closes the sheet. An empty comment is sent as
        // it is, because nothing checks the comment before the event is built.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 24.dp)
                .padding(horizontal = 16.dp)
                .setTestTag("ThirdPartyOrderBottomSheetButton"),
            content = {
                Text(text = stringResource(R.string.thirdpartyorder_bs_button))
            },
            onClick = {
                onEvent(InputAction.Rate(comment, isPositive))
                onSheetAction()
            }
        )
    }
}
