/*
 * Builds a goods detail screen from two nested sheets. The outer modal sheet holds the size table
 * web view. Inside it sits a bottom-sheet scaffold: its sheet is the cart panel, and its body is a
 * scrolling column of product blocks. Input comes from the Widgets model and the cart view state,
 * and user actions leave through onUiEvent, onCollapseChange and onBack, mostly by way of helper
 * factories. The sheet states, the scroll state and the remembered size, scroll position and
 * dialog flag are created here and passed into those helpers, and a login dialog is drawn on top
 * when the flag is set.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.dialogs.ShoppingDialog
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.label.GoodsLabel
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarTitle
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingIconUiAction
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.CartBottomSheetViewstate
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.DeliveryInfo
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.Widgets
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.ConditionsBlock
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.DeliveryInfoBlock
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.GalleryBlock
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.HtmlBlock
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.SizeBlock
import com.dorridex.sdek.feature.shopping.screens.detail.ui.theme.DetailStyle
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.ui.GoodsBlock

/**
 * isCollapsed only seeds the modal sheet's first value and selectedSize only seeds sizeChosen,
 * because both are read inside remembered state; later changes to these parameters do not move the
 * sheet or reset the chosen size.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoodsDetailScreenContent(
    isLoggedIn: Boolean,
    selectedSize: String?,
    widgets: Widgets,
    screenTitle: String,
    cartIsEmpty: Boolean,
    isCollapsed: Boolean,
    cartViewState: CartBottomSheetViewstate,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    onCollapseChange: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Every proposed target is reported to onCollapseChange before it is accepted or rejected,
    // true only for Hidden. A HalfExpanded target is refused, and together with skipHalfExpanded
    // the sheet only moves between Hidden and Expanded. For example, a swipe down proposes Hidden,
    // so onCollapseChange(true) is called and the change is accepted.
    val state = rememberModalBottomSheetState(
        initialValue = if (isCollapsed) ModalBottomSheetValue.Hidden else ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            onCollapseChange(it == ModalBottomSheetValue.Hidden)
            // reject half-expanded state
            return@rememberModalBottomSheetState it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true,
    )
    // This scope lives as long as this composition and is handed to the click-handler helpers,
    // since sheet state transitions are suspend functions that a plain lambda cannot call.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState()
    // One scroll state is shared by the content column, the LaunchedEffect below and the cart
    // action helper, so all three see the same offset.
    val scrollState = rememberScrollState()
    val sizeChosen = remember { mutableStateOf(selectedSize) }
    // Starts at 0 and is filled only through the size block's positioning callback. The cart
    // action helper receives the same state object.
    val scrollToPosition = remember { mutableStateOf(0f) }
    // Controls the login dialog at the end of this function. It becomes true only from outside
    // this body, through the cart action helper that receives it.
    val openDialog = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition. Each of the three actions pairs a drawable with the event
    // object given to the top bar.
    val topBarParams = TopBarParams(
        isBackButtonVisible = true,
        actionItems = listOf(
            ShoppingIconUiAction(R.drawable.ic_tabler_share, ShoppingUiEvent.Share),
            ShoppingIconUiAction(R.drawable.ic_tabler_home, NavigationRequestEvent.GoToHome),
            ShoppingIconUiAction(R.drawable.ic_tabler_shopping_cart, NavigationRequestEvent.GoToCartEvent),
        ),
    )
    val context = LocalContext.current
    val roundedTopCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // The modal layout wraps the whole scaffold, so the size table sheet covers the cart sheet as
    // well. It reads widgets.size, the same grid the SizeBlock uses.
    ModalBottomSheetLayout(
        sheetContent = {
            SizeTableBottomSheetWebView(
                dataSrc = widgets.size,
                onClose = sizeTableOnClose(coroutineScope, state, onCollapseChange),
            )
        },
        sheetState = state,
        sheetShape = roundedTopCornerShape,
    ) {
        // Keyed on cartViewState, so it runs again each time a different cart state arrives. The
        // cart sheet is collapsed only when the content is scrolled past the top; at offset 0 the
        // sheet stays where it is.
        LaunchedEffect(cartViewState) {
            if (scrollState.value > 0) {
                scaffoldState.bottomSheetState.collapse()
            }
        }
        // The empty snackbarHost means this scaffold shows no snackbars.
        BottomSheetScaffold(
            sheetContent = {
                CartBottomSheet(
                    viewState = cartViewState,
                    detailAction = cartSheetAction(
                        isLoggedIn,
                        openDialog,
                        coroutineScope,
                        scaffoldState,
                        widgets,
                        scrollState,
                        onUiEvent,
                        sizeChosen,
                        scrollToPosition,
                        context = context,
                    ),
                    onDelete = cartBottomSheetOnClick(onUiEvent),
                    onValueChange = cartBottomSheetOnChange(onUiEvent),
                )
            },
            scaffoldState = scaffoldState,
            topBar = {
                ShoppingTopBarTitle(
                    topBarParams,
                    cartIsEmpty,
                    topBarOnBack(onBack),
                    topBarOnUiEvent(onUiEvent),
                    screenTitle,
                )
            },
            snackbarHost = {},
            sheetShape = roundedTopCornerShape,
            sheetBackgroundColor = DetailStyle.cartBottomSheetBackground,
            sheetPeekHeight = if (cartViewState.unavailableText.isNotNullOrBlank()) {
                // The branches are checked in order, and unavailable text wins with 92dp. Because
                // && binds tighter than ||, the next branch is taken when both hints are empty or
                // when a discount price is present.
                92.dp
            } else if (cartViewState.priceHint.isEmpty() &&
                cartViewState.rawPriceHint.isEmpty() ||
                cartViewState.discountPrice.isNotEmpty()
            ) {
                // For example, blank unavailable text with priceHint "" and rawPriceHint "" gives
                // 140dp. A non-empty discountPrice gives 140dp no matter what the hints hold.
                140.dp
            } else if (cartViewState.priceHint.isEmpty()) {
                // Reached only with no discount and a raw hint present but priceHint empty.
                156.dp
            } else {
                // Both priceHint and the absence of a discount lead here.
                160.dp
            },
            content = { bottomSheetInnerPaddings ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottomSheetInnerPaddings)
                        .verticalScroll(scrollState),
                ) {
                    // The column gets the scaffold's inner paddings, so its blocks are laid out
                    // within the space the scaffold hands to its body.
                    GalleryBlock(
                        imageUrls = widgets.gallery,
                        imageLoaderHolder = imageLoaderHolder,
                        onUiEvent = onUiEvent,
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    // The label and its 8dp spacer appear only when the tag has a type; the tag
                    // text itself is not checked.
                    if (widgets.tag.type != null) {
                        GoodsLabel(
                            text = widgets.tag.text,
                            type = widgets.tag.type,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    Text(
                        text = widgets.title,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .setTestTag("title"),
                        style = MaterialTheme.typography.h6,
                    )
                    // DeliveryInfo.NULL works as a sentinel, so the block is skipped by equality
                    // rather than by a null check.
                    if (widgets.deliveryInfo != DeliveryInfo.NULL) {
                        DeliveryInfoBlock(widgets.deliveryInfo, imageLoaderHolder)
                    }

                    // The size block appears only when the grid has sizes. Its positioning
                    // callback writes into scrollToPosition on each layout pass. It is locked
                    // while the cart state reports loading, and it shows the locally remembered
                    // size rather than the parameter.
                    if (widgets.size.sizes.isNotEmpty()) {
                        SizeBlock(
                            modifier = Modifier
                                .onGloballyPositioned(
                                    sizeBlockPositioned(scrollToPosition),
                                ),
                            lock = cartViewState.isLoading(),
                            sizeGrid = widgets.size,
                            currentSize = sizeChosen.value,
                            onSizeChange = sizeChosenChanged(onUiEvent, sizeChosen),
                            onSizeClick = sizeBlockOnClose(coroutineScope, state, onCollapseChange),
                        )
                    }
                    HtmlBlock(htmlText = widgets.htmlText)

                    // Similar products are mapped into the start screen's view data with a
                    // portrait layout, so the same GoodsBlock renders them. This function does not
                    // check for an empty list.
                    val data = GoodsBlockViewData(
                        title = widgets.similarProducts.title,
                        dataUrl = widgets.similarProducts.dataUrl,
                        layoutType = GoodsLayoutType.PORTRAIT,
                        items = widgets.similarProducts.similarProducts,
                    )

                    GoodsBlock(
                        blockViewData = data,
                        imageLoaderHolder = imageLoaderHolder,
                        onGoodsSelected = goodsBlockOnUiEvent(onUiEvent),
                        onUiEvent = onUiEvent,
                    )
                    ConditionsBlock(
                        conditions = widgets.conditions,
                    )
                }
            },
        )
    }
    // Drawn after the modal layout so it sits above both sheets. Dismissing only clears the flag,
    // while confirming first sends Login and then clears it.
    if (openDialog.value) {
        ShoppingDialog(
            stringResource(R.string.shopping_detail_dialog_title),
            stringResource(R.string.shopping_detail_dialog_message),
            stringResource(id = R.string.shopping_detail_dialog_button_confirm),
            stringResource(id = R.string.shopping_detail_dialog_button_cancel),
            onDismissRequest = {
                openDialog.value = false
            },
            onDialogConfirm = {
                onUiEvent(ShoppingUiEvent.Login)
                openDialog.value = false
            },
        )
    }
}
