/*
 * Renders the profile header row of a menu screen from a UserInfoViewState. The public composable
 * picks the user data to show from the state variant and passes it to a private content
 * composable. That composable draws a clickable row with an avatar, the identity text, an optional
 * phone line and an optional loyalty icon loaded through Coil. The loyalty URI reaches the content
 * only in the ShowData case, so the Error case shows its user info without the icon. Any other
 * state emits nothing, so the row takes no space.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.userinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import com.dorridex.sdek.features.api.user.domain.model.UserType
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoState
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoViewState

@Composable
fun UserInfoStateShowProfileView(
    padding: PaddingValues,
    userInfoViewState: UserInfoViewState,
    onShowProfileClick: () -> Unit = {}
) {
    // Binding the state to a val lets each branch smart-cast it and read that variant's own
    // userInfo.
    when (val userInfoState = userInfoViewState.userInfoState) {
        is UserInfoState.ShowData -> {
            UserInfoStateShowProfileViewContent(
                padding,
                userInfoState.userInfo,
                userInfoViewState.loyaltyLevelAvatarUri,
                onShowProfileClick
            )
        }
        is UserInfoState.Error -> {
            // Passing null here hides the loyalty icon even when the view state holds a URI.
            UserInfoStateShowProfileViewContent(
                padding,
                userInfoState.userInfo,
                null,
                onShowProfileClick
            )
        }
        else -> doNothing()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun UserInfoStateShowProfileViewContent(
    padding: PaddingValues,
    userInfo: UserInfo,
    loyaltyLevelAvatarUri: String?,
    onShowProfileClick: () -> Unit = {}
) {
    // Only UserType.YUR gets avatar_yur; every other user type falls back to avatar_fiz.
    val avatarRes = when (userInfo.userType) {
        UserType.YUR -> R.drawable.avatar_yur
        else -> R.drawable.avatar_fiz
    }
    // Blank counts as absent as well as null, so an identity of only spaces is replaced by the
    // no_data string.
    val userIdentityIsPresent = userInfo.userIdentity.isNotNullOrBlank()
    val userIdentity = if (userIdentityIsPresent) {
        userInfo.userIdentity
    } else {
        stringResource(R.string.no_data)
    }
    // Because clickable comes before padding in the chain, the touch area includes the padding.
    // Setting testTagsAsResourceId on this node exposes the test tags set below it as resource ids
    // for UI automation.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .setTestTag("UserInfoProfile")
            .clickable { onShowProfileClick() }
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(avatarRes),
            contentDescription = "",
            modifier = Modifier
                .size(64.dp)
                .setTestTag("UserInfoProfileAvatar")
        )

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the text column whatever width is left after the avatar and the
        // optional loyalty icon. A long identity is therefore ellipsized on one line instead of
        // pushing the icon off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = userIdentity,
                modifier = Modifier.setTestTag("UserInfoProfileUserIdentifier"),
                style = MaterialTheme.typography.h6.lineHeight(26.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The phone line and its 4dp spacer appear only when both hasPhone and hasFio are
            // true. orEmpty shows an empty line if phone is still null.
            if (userInfo.hasPhone && userInfo.hasFio) {
                Spacer(Modifier.height(4.dp))
                // Medium content alpha dims the phone text relative to the identity line above it.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(
                        text = userInfo.phone.orEmpty(),
                        modifier = Modifier.setTestTag("UserInfoProfileAdditionalInfo"),
                        style = MaterialTheme.typography.body2.lineHeight(20.sp),
                    )
                }
            }
        }

        // The 16dp spacer and the 40dp icon are added only when a URI is present. Without one, the
        // text column runs to the end of the row.
        loyaltyLevelAvatarUri?.let {
            Spacer(Modifier.width(16.dp))
            AsyncImage(
                model = loyaltyLevelAvatarUri,
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .setTestTag("UserInfoProfileLoyaltyLevelIcon"),
                contentScale = ContentScale.Fit
            )
        }
    }
}
