/*
 * Shows the user info block of the menu, fading between loading, profile and error content picked
 * by state.userInfoState. The profile view receives the whole UserInfoViewState, and every branch
 * shares one padding value.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.userinfo

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoState
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoViewState

@Composable
fun UserInfoStateView(
    state: UserInfoViewState,
    modifier: Modifier = Modifier,
    onShowProfileClick: () -> Unit = { doNothing() }
) {
    // Every branch uses the same insets, so the content does not shift sideways while the views
    // crossfade.
    val padding = PaddingValues(
        start = 16.dp,
        top = 10.dp,
        end = 16.dp,
        bottom = 12.dp,
    )
    // The caller's modifier comes first, followed by full width, size animation and the test tag.
    // animateContentSize smooths the height change when the error row appears or disappears.
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .animateContentSize()
                .setTestTag("UserInfoContent")
        ),
        contentAlignment = Alignment.Center
    ) {
        // The fade runs only when userInfoState changes.
        Crossfade(
            targetState = state.userInfoState,
            label = "Контент"
        ) { currentState ->
            when (currentState) {
                is UserInfoState.Loading -> {
                    UserInfoStateLoadingView(padding)
                }

                is UserInfoState.ShowData -> {
                    UserInfoStateShowProfileView(padding, state, onShowProfileClick)
                }

                is UserInfoState.Error -> {
                    // On error the profile stays visible, with the error view stacked beneath it.
                    Column {
                        UserInfoStateShowProfileView(padding, state, onShowProfileClick)
                        UserInfoStateErrorView(padding)
                    }
                }

                else -> {
                    doNothing()
                }

            }
        }
    }
}
