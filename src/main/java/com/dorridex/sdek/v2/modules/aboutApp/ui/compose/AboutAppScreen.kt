package com.dorridex.sdek.v2.modules.aboutApp.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarGreen
import com.dorridex.sdek.v2.modules.aboutApp.domain.model.AboutAppUiEvent
import com.dorridex.sdek.v2.modules.aboutApp.viewmodel.AboutAppViewModel

/**
 * Hosts the About screen in a full-size Scaffold, with the toolbar as the top bar and the content
 * inside the padding the Scaffold reports. It reads isUpdateAvailable, isUpdateButtonVisible and
 * appVersionName from the view model and passes every user action up through onUiEvent.
 */
@Composable
fun AboutAppScreen(
    viewModel: AboutAppViewModel,
    onUiEvent: (AboutAppUiEvent) -> Unit
) {
    // Keeps the Scaffold state across recompositions, so the same instance is handed back each
    // time this screen recomposes.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { AboutAppToolbar(onUiEvent) },
        content = { paddingValues ->
            AboutAppContent(
                isUpdateAvailable = viewModel.isUpdateAvailable,
                isUpdateButtonVisible = viewModel.isUpdateButtonVisible,
                modifier = Modifier.padding(paddingValues),
                appVersionName = viewModel.appVersionName,
                onUiEvent = onUiEvent,
            )
        },
    )
}

@Composable
private fun AboutAppToolbar(onUiEvent: (AboutAppUiEvent) -> Unit) {
    // The back arrow does not navigate by itself; it only sends OnExit, and the caller decides
    // what leaving means.
    CdekTopBarGreen(
        title = stringResource(id = R.string.app_about),
        onBackClick = { onUiEvent(AboutAppUiEvent.OnExit) },
    )
}

/**
 * Lays out the screen with ConstraintLayout as two stacks: logo, title and version block hang from
 * the top, and the policy button, the terms button and the icon row rise from the bottom.
 */
@Composable
private fun AboutAppContent(
    isUpdateAvailable: Boolean?,
    isUpdateButtonVisible: Boolean,
    modifier: Modifier,
    appVersionName: String,
    onUiEvent: (AboutAppUiEvent) -> Unit = {},
) = ConstraintLayout(
    modifier = modifier
        .fillMaxSize(),
) {
    // Each reference names one child, and the constrainAs blocks below link the children to the
    // parent or to each other through these names.
    val (logo, title, version, createJobRow, termsButton, policyButton) = createRefs()
    // The URLs are read from resources here, and the click lambdas below capture them.
    val termsUrl = stringResource(id = R.string.about_app_terms_url)
    val policyUrl = stringResource(id = R.string.about_app_policy_url)
    // Padding comes after constrainAs, so the 48dp is inside the constrained box: the logo sits
    // 48dp below the parent top, and its box is 48 + 32 = 80dp tall.
    Image(
        modifier = Modifier
            .constrainAs(logo) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
            .padding(top = 48.dp)
            .height(32.dp),
        painter = painterResource(id = R.drawable.cdek_logo),
        contentDescription = ""
    )
    Text(
        modifier = Modifier
            .constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The title is anchored to the logo's bottom, so changing the logo's padding or
                // height moves the title and everything below it.
                top.linkTo(logo.bottom)
            }
            .padding(top = 24.dp),
        textAlign = TextAlign.Center,
        text = stringResource(id = R.string.about_app_cdek),
        style = MaterialTheme.typography.h6.lineHeight(28.sp),
    )
    // The version block hangs below the title and carries 56dp of top padding and 32dp of padding
    // on each side; the variant inside fills the remaining width.
    Box(
        modifier = Modifier
            .constrainAs(version) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(title.bottom)
            }
            .padding(top = 56.dp)
            .padding(horizontal = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The three-state Boolean picks the variant: null shows only the version number, true
        // shows the update warning and maybe the button, false shows the up-to-date confirmation.
        when (isUpdateAvailable) {
            null -> VersionCurrent(appVersionName)
            true -> VersionNeedUpdate(appVersionName, isUpdateButtonVisible, onUiEvent)
            false -> VersionActual(appVersionName)
        }
    }
    // The icon row is anchored above the terms button and is not linked to the version block, so
    // on a short screen the two can overlap.
    Row(
        modifier = Modifier

            .constrainAs(createJobRow) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(termsButton.top)
            }
            .padding(bottom = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only the first two buttons use this modifier, which leaves a 25dp gap after each of them
        // and none after the last one.
        val iconModifier = Modifier
            .padding(end = 25.dp)
        IconButton(
            modifier = iconModifier,
            onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnOpenWebContent(termsUrl)) } },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.baseline_support_agent_24),
                    contentDescription = "",
                    tint = colorResource(id = R.color.c_sdek)
                )
            }
        )
        IconButton(
            modifier = iconModifier,
            onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnOpenWebContent(termsUrl)) } },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_instagram),
                    contentDescription = "",
                    tint = colorResource(id = R.color.c_sdek)
                )
            }
        )
        IconButton(
            onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnOpenWebContent(policyUrl)) } },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_vk),
                    contentDescription = "",
                    tint = colorResource(id = R.color.c_sdek)
                )
            }
        )
    }
    // The terms button sits above the policy button, so the bottom stack is built upward from the
    // parent's bottom edge.
    TextButton(
        modifier = Modifier
            .constrainAs(termsButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(policyButton.top)
            }
            .padding(top = 16.dp),
        onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnOpenWebContent(termsUrl)) } },
        content = {
            Text(stringResource(id = R.string.about_app_c_o_m_p_a_n_y))
        }
    )
    TextButton(
        modifier = Modifier
            .constrainAs(policyButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Only this button is tied to the parent bottom, and its 46dp bottom padding sets
                // how far the whole bottom stack sits from the screen edge.
                bottom.linkTo(parent.bottom)
            }
            .padding(bottom = 46.dp),
        onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnOpenWebContent(policyUrl)) } },
        content = {
            Text(stringResource(id = R.string.about_app_privacy_policy))
        }
    )
}

/**
 * Shows the up-to-date state: a shield icon tinted with the theme's primary colour, then a caption
 * built from a format string.
 */
@Composable
fun VersionActual(appVersionName: String) = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // SrcAtop tinting paints the colour only where the drawable is opaque, so the icon's shape
    // stays while its colours are replaced.
    Image(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .height(32.dp),
        painter = painterResource(id = R.drawable.ic_tabler_shield_check),
        colorFilter = ColorFilter.tint(
            color = MaterialTheme.colors.primary,
            blendMode = BlendMode.SrcAtop,
        ),
        contentDescription = ""
    )
    // Medium content alpha dims the caption compared with the title above it.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            textAlign = TextAlign.Center,
            text = String.format(
                stringResource(id = R.string.about_app_version_actual),
                appVersionName,
            ),
            style = MaterialTheme.typography.body1.lineHeight(24.sp),
        )
    }
}

/**
 * Warning state: an alert-tinted triangle, a caption built from a format string with the version,
 * and an update button that appears only when isGooglePlayServicesAvailable is true.
 * AboutAppContent passes isUpdateButtonVisible into that parameter.
 */
@Composable
fun VersionNeedUpdate(
    appVersionName: String,
    isGooglePlayServicesAvailable: Boolean,
    onUiEvent: (AboutAppUiEvent) -> Unit = {}
) = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // FillHeight scales the drawable to the 32dp height and keeps its aspect ratio, so its width
    // follows from its shape.
    Image(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .height(32.dp),
        painter = painterResource(id = R.drawable.ic_tabler_alert_triangle),
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(
            color = colorResource(id = R.color.alert),
            blendMode = BlendMode.SrcAtop,
        ),
        contentDescription = ""
    )
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            textAlign = TextAlign.Center,
            text = String.format(
                stringResource(R.string.about_app_version_need_update),
                appVersionName
            ),
            style = MaterialTheme.typography.body1.lineHeight(24.sp)
        )
    }
    // When the flag is false, both the spacer and the button are left out, so the caption is the
    // last element of the column.
    if (isGooglePlayServicesAvailable) {
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = remember(onUiEvent) { { onUiEvent(AboutAppUiEvent.OnAppUpdateClick) } },
            content = {
                Text(
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.about_app_update_app)
                )
            }
        )
    }
}

/**
 * Fallback used while the update state is null: no icon, just a dimmed label with the version
 * under it.
 */
@Composable
fun VersionCurrent(appVersionName: String) = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Both texts sit inside the provider, so the version number is dimmed too, even though it uses
    // the larger h6 style.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            modifier = Modifier
                .padding(top = 32.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.about_app_version_current),
            style = MaterialTheme.typography.body1.lineHeight(24.sp),
        )
        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            textAlign = TextAlign.Center,
            text = appVersionName,
            style = MaterialTheme.typography.h6,
        )
    }
}
