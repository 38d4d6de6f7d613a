package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

/** Top bar on the brand green, with white title, back arrow and icons. */
@Composable
fun CdekTopBarGreen(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: List<ActionData> = emptyList(),
    dropDownMenuActions: List<ActionData> = emptyList(),
    onActionData: (ActionData) -> Unit = {},
    isLoading: Boolean = false,
) {
    CdekTopBar(
        title, onBackClick, modifier, AppTheme.cdekColors.primary, AppTheme.cdekColors.onPrimary,
        actions, dropDownMenuActions, onActionData, isLoading
    )
}

/** Top bar on white, with dark title, back arrow and icons. */
@Composable
fun CdekTopBarWhite(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: List<ActionData> = emptyList(),
    dropDownMenuActions: List<ActionData> = emptyList(),
    onActionData: (ActionData) -> Unit = {},
    isLoading: Boolean = false,
) {
    CdekTopBar(
        title, onBackClick, modifier, Color.White, MaterialTheme.colors.onSurface,
        actions, dropDownMenuActions, onActionData, isLoading
    )
}

/** Top bar on the light gray page background, with dark title, back arrow and icons. */
@Composable
fun CdekTopBarLightGray(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: List<ActionData> = emptyList(),
    dropDownMenuActions: List<ActionData> = emptyList(),
    onActionData: (ActionData) -> Unit = {},
    isLoading: Boolean = false,
) {
    CdekTopBar(
        title, onBackClick, modifier, AppTheme.cdekColors.backgroundVariant, MaterialTheme.colors.onSurface,
        actions, dropDownMenuActions, onActionData, isLoading
    )
}

/**
 * One-line title with a back arrow, the [actions] as icons (an action without an icon goes to the
 * drop-down menu, as do [dropDownMenuActions]) or a spinner while [isLoading]; a tapped action
 * reaches [onActionData]. No elevation, so the bar blends into a screen of the same colour.
 */
@Composable
private fun CdekTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    actions: List<ActionData>,
    dropDownMenuActions: List<ActionData>,
    onActionData: (ActionData) -> Unit,
    isLoading: Boolean,
) {
    val (iconActions, menuActions) = actions.partition { it.icon != null }
    Surface(
        modifier = modifier.fillMaxWidth().height(56.dp),
        color = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            TopBarLayoutContent(
                scope = this,
                changed = 0,
                onHelpersChanged = {},
                isNavIconVisible = true,
                isLoading = isLoading,
                iconsColor = contentColor,
                actions = iconActions.map { Action(data = it, iconId = it.icon!!, contentDescription = it.title.ifEmpty { it.actionCode }) },
                onActionData = onActionData,
                dropDownMenuActions = (menuActions + dropDownMenuActions).map { DropdownMenuAction(data = it, title = it.title) },
                onTitleLongPress = {},
                title = title,
                onNavigationIconClick = onBackClick,
            ).invoke()
        }
    }
}
