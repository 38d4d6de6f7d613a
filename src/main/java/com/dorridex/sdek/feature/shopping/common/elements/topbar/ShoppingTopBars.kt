package com.dorridex.sdek.feature.shopping.common.elements.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

/**
 * The top bar with a tappable search field that opens the search screen, the back button when
 * [params] ask for it and their action icons.
 */
@Composable
internal fun ShoppingTopBarSearchMock(
    params: TopBarParams,
    cartIsEmpty: Boolean,
    onBackClick: () -> Unit,
    onUiEvent: (ShoppingUiEvent) -> Unit,
) {
    TopBarRow(params, cartIsEmpty, onBackClick, onUiEvent) {
        SearchPanel(modifier = Modifier.clickable { onUiEvent(NavigationRequestEvent.GoToSearchScreen()) }) {
            ShoppingTopBarSearchContent()
        }
    }
}

/**
 * The top bar with a search field the user types in: text changes go to [onSearchTextChange], the
 * keyboard's action sends the search to [searchEventHandler].
 */
@Composable
internal fun ShoppingTopBarSearch(
    searchString: String,
    isNeedBack: Boolean,
    params: TopBarParams,
    enabled: Boolean,
    onBackClick: () -> Unit,
    searchEventHandler: (ShoppingUiEvent) -> Unit,
    onSearchTextChange: (String) -> Unit,
    autoFocus: Boolean = true,
) {
    val rowInFocus = remember { mutableStateOf(false) }
    TopBarRow(params.copy(isBackButtonVisible = isNeedBack), true, onBackClick, searchEventHandler) {
        SearchPanel(modifier = Modifier.setTestTag("ShoppingSearchField")) {
            if (enabled) {
                SearchPanelRowContent(autoFocus, this, onSearchTextChange, searchString, searchEventHandler, rowInFocus)()
            } else {
                ShoppingTopBarSearchContent()
            }
        }
    }
}

/**
 * The top bar with a title.
 */
@Composable
internal fun ShoppingTopBarTitle(
    topBarParams: TopBarParams,
    cartIsEmpty: Boolean,
    backAction: () -> Unit,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    titleText: String,
) {
    TopBarRow(topBarParams, cartIsEmpty, backAction, onUiEvent) {
        Text(
            text = titleText,
            style = MaterialTheme.typography.h6,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).setTestTag("ShoppingTopBarTitle"),
        )
    }
}

@Composable
private fun TopBarRow(
    params: TopBarParams,
    cartIsEmpty: Boolean,
    onBackClick: () -> Unit,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ShoppingStyle.TopBar.panelHeight)
            .background(Color.White)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (params.isBackButtonVisible) {
            IconButton(onClick = onBackClick) {
                Icon(painter = painterResource(R.drawable.ic_tabler_arrow_left), contentDescription = "back")
            }
        } else {
            Spacer(Modifier.width(8.dp))
        }
        content()
        params.actionItems.forEach { action ->
            IconButton(onClick = { onUiEvent(action.uiEvent) }) {
                Box {
                    Icon(painter = painterResource(action.iconRes), contentDescription = action.uiEvent.toString())
                    // A filled cart is marked with a dot on the cart icon.
                    if (action.uiEvent == NavigationRequestEvent.GoToCartEvent && !cartIsEmpty) {
                        Box(
                            Modifier
                                .size(8.dp)
                                .background(ShoppingStyle.redTextColor, CircleShape)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun RowScope.SearchPanel(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    val shape = RoundedCornerShape(ShoppingStyle.TopBar.cornersRadius)
    Row(
        modifier = Modifier
            .weight(1f)
            .height(ShoppingStyle.TopBar.searchEditTextPanelHeight)
            .background(ShoppingStyle.TopBar.backgroundColor, shape)
            .border(1.dp, ShoppingStyle.TopBar.borderColor, shape)
            .then(modifier)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
