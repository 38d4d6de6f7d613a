/*
 * Hosts a Compose demo screen whose button shows a custom snackbar. The Material snackbar host
 * only drives showing and dismissing. The text, icons and action travel separately in a
 * CdekSnackbarData, which the screen sets just before calling showSnackbar. CdekSnackbar then
 * draws that data inside a clickable Material Snackbar.
 */
package com.dorridex.sdek.v2.modules

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarStyle
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.compose.SpacerWidth
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.size.CdekSizeTokens
import com.dorridex.sdek.v2.di.SimpleUiComponentProvider
import kotlinx.coroutines.launch

class TestActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as SimpleUiComponentProvider).simpleUiComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContent { TestScreen() }
    }

}

@Composable
private fun TestScreen() {
    // The host state is remembered across recompositions; the coroutine scope is needed because
    // showSnackbar is a suspend function.
    val state = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The snackbar host lambda captures this variable and the button reassigns it, so the host
    // draws whatever value was set before showSnackbar ran.
    var snackbarContentData = CdekSnackbarData.Empty

    Scaffold(
        snackbarHost = {
            SnackbarHost(state) { data ->
                CdekSnackbar(data, snackbarContentData)
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Button(
                    onClick = {
                        scope.launch {
                            // Assigned before showSnackbar so the host finds the new content when
                            // it composes the snackbar.
                            snackbarContentData = createContentData()
                            // The message passed here is empty because the visible text comes from
                            // snackbarContentData; the call suspends until the snackbar is
                            // dismissed or times out.
                            state.showSnackbar("")
                        }
                    }
                ) { Text("Показать карточку") }
            }
        }
    }
}

/**
 * Sample content with both icons and a no-op action, so every optional part of the layout is
 * drawn.
 */
private fun createContentData(): CdekSnackbarData =
    CdekSnackbarData(
        message = "Код: 100500",
        description = "Покажите этот код соседке. Текст сообщения может быть sit amet. Consesctetur adipiscing elit может не влезть.",
        iconId = R.drawable.ic_tabler_cash,
        actionIconId = R.drawable.ic_tabler_x,
        action = {}
    )

/**
 * Unpacks CdekSnackbarData into the full overload; style is left at its Info default because the
 * data class has no style field.
 */
@Composable
fun CdekSnackbar(data: SnackbarData, contentData: CdekSnackbarData) {
    CdekSnackbar(
        data = data,
        message = contentData.message,
        description = contentData.description,
        iconId = contentData.iconId,
        actionIconId = contentData.actionIconId,
        action = contentData.action
    )
}

@Composable
fun CdekSnackbar(
    data: SnackbarData,
    message: String,
    style: CdekSnackbarStyle = CdekSnackbarStyle.Info,
    description: String? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes actionIconId: Int? = null,
    action: (() -> Unit)? = null
) {
    val modifier = Modifier.padding(8.dp)
    // Tapping anywhere on the snackbar calls dismiss, which resumes the suspended showSnackbar
    // call.
    Snackbar(
        modifier = modifier.clickable { data.dismiss() },
        shape = AppTheme3.shapes.lg
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon and its spacer appear only when an icon resource is given.
            iconId?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null
                )
                SpacerWidth(CdekSizeTokens.XS)
            }
            // Weight 1 gives the text column all remaining width, so long text wraps and the
            // action button stays at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = message,
                    style = AppTheme3.typography.body1Medium
                )
                description?.let {
                    Text(
                        text = it,
                        style = AppTheme3.typography.body2
                    )
                }
            }
            // The action button needs both an icon and a callback; if either is null, no button is
            // shown.
            if (actionIconId != null && action != null) {
                IconButton(
                    onClick = action
                ) {
                    Icon(
                        painter = painterResource(actionIconId),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
