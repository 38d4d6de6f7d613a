/*
 * Shows the profile failure state: a centered column with an illustration, a title, a dimmed
 * subtitle and a text button that asks the caller to load the profile again. It holds no state of
 * its own. The only action is the button, which turns a tap into a UserProfileUiEvent.Reload
 * passed to onUiEvent, so whatever owns the screen must handle that event to retry.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileUiEvent

@Composable
fun UserProfileError(
    onUiEvent: (UserProfileUiEvent) -> Unit
) {
    // Fills the width with 24dp side margins and 40dp above, and stacks children from the top, so
    // the block sits near the top of the screen rather than centered vertically. The spacers below
    // set the gaps at 40, 8 and 52dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 40.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_box_midjourney_6),
            contentDescription = "",
            modifier = Modifier
                .size(180.dp)
                .clip(RoundedCornerShape(16.dp))
        )
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.profile_error_title),
            style = MaterialTheme.typography.h6.lineHeight(20.sp)

        )
        Spacer(modifier = Modifier.height(8.dp))
        // Lowering LocalContentAlpha to ContentAlpha.medium for this subtree only dims the
        // subtitle against the title, while the button text keeps full alpha.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium, content = {
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.profile_error_subtitle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        })
        Spacer(modifier = Modifier.height(52.dp))
        // A new Reload instance is created on every tap, and nothing here blocks repeated taps, so
        // the handler sees one event per click.
        TextButton(onClick = { onUiEvent(UserProfileUiEvent.Reload()) }) {
            Text(
                text = stringResource(id = R.string.profile_error_reload),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.lineHeight(20.sp).copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
