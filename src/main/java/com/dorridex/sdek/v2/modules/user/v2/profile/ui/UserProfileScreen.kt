/*
 * Builds the user profile screen: a Scaffold with a pull-to-refresh body, wrapped in a modal
 * bottom sheet that shows a promo code form or a referral code form. The body picks a shimmer, the
 * profile content or an error view from viewState. Events from the content that open a code sheet
 * are handled here: they set codeType and then show the sheet. All other events go to onUiEvent.
 * The sheet reads its form data from the view model for the chosen mode. codeType and
 * modalSheetState are shared by the sheet and the body, so the mode must be set before show() for
 * the sheet to render the right form.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.components.composite.loyaltywidget.ui.common.LoyaltyWidgetUiEvent
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.features.api.user.domain.model.v2.LoyaltyActionApplyPromoCode
import com.dorridex.sdek.features.api.user.domain.model.v2.LoyaltyActionShareReferalCode
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.CodeViewMode
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose.PromoCodeScreen
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose.RefCodeScreen
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileUiEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewState
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.viewmodel.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * viewState drives only the body. The view model supplies the sheet data, the custom title, the
 * promo code state and the error messages, and it also receives promo code and share calls
 * directly.
 */
@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    viewState: UserProfileViewState,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (UserProfileUiEvent) -> Unit,
    onLoyaltyUiEvent: (LoyaltyWidgetUiEvent) -> Unit,
    onActionData: (ActionData) -> Unit,
) {
    // Coroutines for showing and hiding the sheet and for the snackbar run in this
    // composition-bound scope, so they are cancelled when the screen leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The referral sheet's copy puts the code on the system clipboard.
    val clipboardManager = LocalClipboardManager.current
    // Wraps the plain code string in an AnnotatedString because the clipboard manager takes
    // annotated text.
    fun copyToClipboard(code: String) = clipboardManager.setText(AnnotatedString(code))
    // Null means no sheet has been opened yet. Hiding the sheet never resets this value, so the
    // last chosen form stays as the sheet content until another open event replaces it.
    var codeType by rememberSaveable { mutableStateOf<CodeViewMode?>(null) }
    // skipHalfExpanded together with the check in confirmValueChange means the sheet only settles
    // in Hidden or Expanded.
    val modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // Any sheet state change clears the entered promo code; the half-expanded state is rejected
        confirmValueChange = {
            viewModel.onPromoCodeEvent(PromoCodeEvent.EnterCode(""))
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true,
    )

    // Collected with the lifecycle, so promo code state updates are only gathered while the
    // lifecycle is at least STARTED.
    val uiState by viewModel.promoViewState.collectAsStateWithLifecycle()
    // Only the two top corners are rounded, by 16 dp each, matching a sheet that rises from the
    // bottom edge.
    val shape: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            when (codeType) {
                // Before any code event the sheet has no content.
                null -> doNothing()
                CodeViewMode.PromoCode -> {
                    // The safe cast means that if the returned data is not an apply-promo-code
                    // action, or its form is null, the sheet opens with nothing in it.
                    val dataFor = viewModel.getDataFor(CodeViewMode.PromoCode)
                    val form = (dataFor as? LoyaltyActionApplyPromoCode)?.form
                    if (form != null) {
                        // isVisible is read from the sheet state on each recomposition, so the
                        // promo code screen gets the current visibility.
                        PromoCodeScreen(
                            formState = form,
                            viewState = uiState,
                            isVisible = modalSheetState.isVisible,
                            onPromoCodeEvent = { viewModel.onPromoCodeEvent(it) },
                            onClose = {
                                coroutineScope.launch {
                                    // hide() suspends until the sheet animation ends, so it runs
                                    // in a coroutine. Hiding changes the sheet state, which also
                                    // clears the entered promo code through confirmValueChange.
                                    modalSheetState.hide()
                                }
                            },
                        )
                    }
                }
                CodeViewMode.RefCode -> {
                    // Same pattern as the promo code branch: if the data is not a share-referral
                    // action or has no form, no screen is rendered.
                    val dataFor = viewModel.getDataFor(CodeViewMode.RefCode)
                    val form = (dataFor as? LoyaltyActionShareReferalCode)?.form

                    if (form != null) {
                        RefCodeScreen(
                            form = form,
                            imageLoaderHolder = imageLoaderHolder,
                            shareRefCodeCallback = { viewModel.shareRefCode(it) },
                            copyReferralCodeCallback = {
                                coroutineScope.launch {
                                    // The copy runs first and then the suspending hide. Both sit
                                    // in one coroutine because hide() must be called from a
                                    // coroutine.
                                    copyToClipboard(it)
                                    modalSheetState.hide()
                                }
                            }
                        )
                    }
                }
                else -> Unit
            }
        },
        sheetState = modalSheetState,
        sheetShape = shape
    ) {
        // The title is read during composition. A null or blank custom title, for example "  ",
        // falls back to the profile_activity_title resource.
        val customTitle = viewModel.customTitle.value
        val title = if (customTitle.isNullOrBlank()) {
            stringResource(id = R.string.profile_activity_title)
        } else {
            customTitle.orEmpty()
        }
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { UserProfileScreenToolbar(title = title, onUiEvent, onActionData) },
            snackbarHost = { SnackbarHost(hostState = it) },
            content = { innerPaddings ->
                val isLoading = (viewState as? UserProfileViewState.ShowData)?.isPullRefreshVisible == true

                val pullRefreshState = rememberPullRefreshState(
                    refreshing = isLoading,
                    onRefresh = {
                        onUiEvent(UserProfileUiEvent.OnPullToRefresh)
                    },
                )

                Box(
                    Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .background(AppTheme.cdekColors.backgroundVariant)
                ) {
                    when (viewState) {
                        // The shimmer layout depends on whether the view model reports loyalty
                        // levels as available, so the placeholder matches the content that will
                        // follow.
                        UserProfileViewState.Loading ->
                            if (viewModel.isLoyaltyLevelsAvailable())
                                UserProfileShimmer()
                            else {
                                UserProfileShimmerLegacy()
                            }

                        is UserProfileViewState.ShowData -> UserProfileContent(
                            modifier = Modifier.padding(innerPaddings),
                            viewModel = viewModel,
                            state = viewState,
                            imageLoaderHolder = imageLoaderHolder,
                            onUiEvent = { event ->
                                when {
                                    // OpenPromocode is caught here instead of being forwarded. The
                                    // mode is stored first, so by the time show() animates, the
                                    // sheet content is already composing the matching form.
                                    event is UserProfileUiEvent.OpenPromocode && event.type == CodeViewMode.PromoCode -> {
                                        codeType = CodeViewMode.PromoCode
                                        coroutineScope.launch { modalSheetState.show() }
                                    }

                                    // The same flow applies to the referral code. An OpenPromocode
                                    // event with any other type falls through to the else branch
                                    // and goes to onUiEvent.
                                    event is UserProfileUiEvent.OpenPromocode && event.type == CodeViewMode.RefCode -> {
                                        codeType = CodeViewMode.RefCode
                                        coroutineScope.launch { modalSheetState.show() }
                                    }
                                    else -> onUiEvent(event)
                                }
                            },
                            onLoyaltyUiEvent = onLoyaltyUiEvent
                        )

                        is UserProfileViewState.Error -> UserProfileError(onUiEvent)
                        else -> Unit
                    }

                    // The indicator is declared after the content inside the Box, so it draws on
                    // top of the content, pinned to the top centre.
                    PullRefreshIndicator(
                        refreshing = isLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = MaterialTheme.colors.primary,
                    )
                }

                viewModel.errorMessage.observeAsState().value?.getContentIfNotHandled()?.let {
                    // Only non-blank messages reach the snackbar. A null value from the LiveData
                    // or from getContentIfNotHandled skips the block completely.
                    if (it.isNotBlank()) {
                        // The snackbar is shown from a launched coroutine in the screen scope, not
                        // directly during composition.
                        coroutineScope.launch { scaffoldState.showErrorSnackBar(it, null) {} }
                    }
                }
            }
        )
    }
}
