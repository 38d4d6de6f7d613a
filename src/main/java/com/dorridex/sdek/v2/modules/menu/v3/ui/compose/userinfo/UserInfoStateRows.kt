package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.userinfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/** The user header while the user's info loads. */
@Composable
internal fun UserInfoStateLoadingView(padding: PaddingValues) {
    Text(
        text = stringResource(R.string.menu_user_info_loading),
        modifier = Modifier.fillMaxWidth().padding(padding).setTestTag("UserInfoLoading"),
    )
}

/** The row under the user header when the user's info could not be loaded. */
@Composable
internal fun UserInfoStateErrorView(padding: PaddingValues) {
    Text(
        text = stringResource(R.string.menu_user_info_error),
        modifier = Modifier.fillMaxWidth().padding(padding).setTestTag("UserInfoError"),
        color = MaterialTheme.colors.error,
    )
}
