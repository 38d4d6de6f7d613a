package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.elements.counter.CountChange
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.GoodsDetailUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.Widgets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/*
 * The actions of the goods detail's content: what its sheets, size block and top bar do.
 */

/** Closing the size table hides its sheet. */
@OptIn(ExperimentalMaterialApi::class)
internal fun sizeTableOnClose(
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    onCollapseChange: (Boolean) -> Unit,
): () -> Unit = {
    coroutineScope.launch { state.hide() }
    onCollapseChange(true)
}

/** The size block's table button opens the size table's sheet. */
@OptIn(ExperimentalMaterialApi::class)
internal fun sizeBlockOnClose(
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    onCollapseChange: (Boolean) -> Unit,
): () -> Unit = {
    coroutineScope.launch { state.show() }
    onCollapseChange(false)
}

/** The size block remembers where it lies, for the sheet's button to scroll to it. */
internal fun sizeBlockPositioned(scrollToPosition: MutableState<Float>): (LayoutCoordinates) -> Unit = {
    scrollToPosition.value = it.positionInParent().y
}

/** A size tap chooses it. */
internal fun sizeChosenChanged(
    onUiEvent: (ShoppingUiEvent) -> Unit,
    sizeChosen: MutableState<String?>,
): (String) -> Unit = { sizeId ->
    sizeChosen.value = sizeId
    onUiEvent(GoodsDetailUiEvent.SizeSelected(sizeId))
}

/**
 * The cart sheet's button: a guest gets the login dialog; goods with sizes and none chosen scroll
 * to the sizes with a hint; else the goods go into the cart (or, when there already, the cart
 * opens).
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun cartSheetAction(
    isLoggedIn: Boolean,
    openDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    widgets: Widgets,
    scrollState: ScrollState,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    sizeChosen: MutableState<String?>,
    scrollToPosition: MutableState<Float>,
    context: Context,
): () -> Unit = {
    when {
        !isLoggedIn -> openDialog.value = true
        widgets.size.sizes.isNotEmpty() && sizeChosen.value == null -> {
            coroutineScope.launch {
                scaffoldState.bottomSheetState.collapse()
                scrollState.animateScrollTo(scrollToPosition.value.roundToInt())
            }
            Toast.makeText(context, R.string.shopping_detail_choose_size, Toast.LENGTH_SHORT).show()
        }
        else -> onUiEvent(GoodsDetailUiEvent.AddToCart)
    }
}

/** The cart sheet's delete button removes the goods from the cart. */
internal fun cartBottomSheetOnClick(onUiEvent: (ShoppingUiEvent) -> Unit): () -> Unit = {
    onUiEvent(GoodsDetailUiEvent.DeleteFromCart)
}

/** The cart sheet's counter sets the count. */
internal fun cartBottomSheetOnChange(onUiEvent: (ShoppingUiEvent) -> Unit): (Int, CountChange) -> Unit = { count, _ ->
    onUiEvent(GoodsDetailUiEvent.ChangeCount(count))
}

internal fun topBarOnBack(onBack: () -> Unit): () -> Unit = onBack

internal fun topBarOnUiEvent(onUiEvent: (ShoppingUiEvent) -> Unit): (ShoppingUiEvent) -> Unit = onUiEvent

/** A similar goods card opens its goods. */
internal fun goodsBlockOnUiEvent(onUiEvent: (ShoppingUiEvent) -> Unit): (GoodsShortInfoViewData) -> Unit = { goods ->
    onUiEvent(NavigationRequestEvent.GoToGoodsDetail(ShoppingCartItemId(goods.id, null), goods.name))
}
