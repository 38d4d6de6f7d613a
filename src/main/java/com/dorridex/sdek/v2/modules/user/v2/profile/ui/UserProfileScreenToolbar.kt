/*
 * Builds the profile top bar on the shared light-gray toolbar with a single logout action. Back
 * taps become UserProfileUiEvent.OnBack. Action taps go straight to onActionData, so the receiver
 * must recognise logout by UserProfileViewModel.ActionCodes.LOGOUT.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarLightGray
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileUiEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.viewmodel.UserProfileViewModel

@Composable
fun UserProfileScreenToolbar(
    title: String,
    onUiEvent: (UserProfileUiEvent) -> Unit,
    onActionData :(ActionData) -> Unit
) {
    // The action list is rebuilt on every recomposition; keep its code in step with whatever
    // handles onActionData.
    CdekTopBarLightGray(
        title,
        actions = mutableListOf(
            ActionData(
                UserProfileViewModel.ActionCodes.LOGOUT,
                stringResource(id = R.string.profile_logout),
                R.drawable.ic_tabler_logout
            )
        ),
        onBackClick = {
            onUiEvent(UserProfileUiEvent.OnBack)
        },
        onActionData = onActionData
    )
}
