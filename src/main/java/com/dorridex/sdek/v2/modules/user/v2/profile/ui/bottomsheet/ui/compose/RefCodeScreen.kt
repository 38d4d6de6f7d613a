/*
 * Draws a LoyaltyActionShareReferalCodeForm as a sheet: an optional picture, the title, the
 * description, the code in large type, and a row with a copy button and a share button. It keeps
 * no state of its own. Each button hands one of the form's strings to its callback: copy gets the
 * code and share gets the share text. The caller decides what copying and sharing then do.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.features.api.user.domain.model.v2.LoyaltyActionShareReferalCodeForm
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.UserProfileStyle

/**
 * The referral code sheet: what the code gives, the user's code, and its share (the form's share
 * text, with the code) and copy (the code alone).
 */
@Composable
fun RefCodeScreen(
    form: LoyaltyActionShareReferalCodeForm,
    imageLoaderHolder: ImageLoaderHolder,
    shareRefCodeCallback: (String) -> Unit,
    copyReferralCodeCallback: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When imageUrl is null, no picture is drawn and no space is kept for it. The Coil loader
        // comes from the holder, so the sheet loads with whatever loader the caller supplies.
        form.imageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                imageLoader = imageLoaderHolder.imageLoader,
                modifier = Modifier.size(UserProfileStyle.imageSizeDp(form.imageSize)),
            )
        }
        Text(text = form.title, style = MaterialTheme.typography.h6)
        Text(text = form.description, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        // The test tag lets UI tests find the code's text.
        Text(modifier = Modifier.setTestTag("RefCode"), text = form.code, style = MaterialTheme.typography.h5)
        // Both buttons have weight 1, so they split the row's width equally once the 8dp gap is
        // taken out.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Copy passes only the bare code, with none of the share text around it.
            OutlinedButton(modifier = Modifier.weight(1f), onClick = { copyReferralCodeCallback(form.code) }) {
                Text(text = stringResource(R.string.profile_ref_code_copy))
            }
            // The share text goes out as it is, not the code. UserProfileViewModel.shareRefCode
            // takes such a text and wraps it in a Share view action for the host.
            Button(modifier = Modifier.weight(1f), onClick = { shareRefCodeCallback(form.shareText) }) {
                Text(text = stringResource(R.string.action_share))
            }
        }
    }
}
