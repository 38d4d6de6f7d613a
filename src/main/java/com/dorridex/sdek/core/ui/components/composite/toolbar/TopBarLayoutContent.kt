// helpersHashCode is the library's @PublishedApi member that its inline ConstraintLayout reads.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.R

/**
 * Composable content for the top bar's ConstraintLayout. Each invoke rebuilds the references and
 * constraints from the bar's current state, then emits the title, the back button, and either the
 * progress indicator or the actions and menu.
 */
@Suppress("LongParameterList", "UnusedPrivateMember")
internal class TopBarLayoutContent<ActionData>(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isNavIconVisible: Boolean,
    private val isLoading: Boolean,
    private val iconsColor: Color,
    private val actions: List<Action<ActionData>>,
    private val onActionData: (ActionData) -> Unit,
    private val dropDownMenuActions: List<DropdownMenuAction<ActionData>>,
    private val onTitleLongPress: () -> Unit,
    private val title: String,
    private val onNavigationIconClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * The order of steps matters. The helper hash is read before reset, the refs are created after
     * reset, and the hash is compared only once every child has been constrained.
     */
    @Suppress("MagicNumber", "LongMethod")
    @Composable
    override fun invoke() {
        // Kept so that a change in the constraint helpers during this pass can be detected at the
        // end.
        val oldHashCode = scope.helpersHashCode
        // Clears what the previous pass left in the scope, so the references below start from a
        // fresh scope.
        scope.reset()
        // All four refs are always created, even when the back button, actions or menu are absent.
        // dropDownMenuRef is still passed to actionsConstraints, which links to it only when the
        // menu has entries.
        val (
            navIconRef,
            titleRef,
            actionsRef,
            dropDownMenuRef
        ) = scope.createRefs()

        // The title is drawn at full content alpha on one line, and is ellipsized when it runs
        // into the reserved slots.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            // The long-press handler is remembered per callback, and pointerInput is keyed on that
            // same callback, so gesture detection restarts only when onTitleLongPress changes.
            Text(
                text = title,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = titleRef,
                        constrainBlock = titleConstraints
                    )
                }.padding(horizontal = 16.dp)
                    .setTestTag("Title")
                    .pointerInput(onTitleLongPress, remember(onTitleLongPress) { onTitleLongPress.titleLongPressHandler() }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        }

        // When the back button is hidden, the title's start margin drops to zero and the title
        // takes over the freed slot.
        if (isNavIconVisible) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                // The click lambda is remembered per onNavigationIconClick, so the button keeps
                // the same instance across recompositions until the callback changes.
                IconButton(
                    onClick = remember(onNavigationIconClick) { { onNavigationIconClick() } },
                    modifier = with(scope) {
                        Modifier.constrainAs(
                            ref = navIconRef,
                            constrainBlock = navIconConstraints
                        )
                    }.setTestTag("NavBackButton")
                        .semantics(
                            properties = navBackButtonSemantics,
                            mergeDescendants = false
                        )
                ) {
                    // The arrow has no description of its own; the button's semantics supply
                    // "Back".
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tabler_arrow_left),
                        contentDescription = null,
                        tint = iconsColor
                    )
                }
            }
        }
        // While loading, the progress indicator replaces both the actions and the menu. The
        // title's end margin still reserves the action and menu slots, because titleConstraints
        // counts them either way.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = with(scope) {
                    // The indicator reuses actionsRef. This works because the actions are not
                    // emitted in this branch, so the ref is never constrained twice.
                    Modifier.size(24.dp).constrainAs(
                        ref = actionsRef,
                        constrainBlock = progressConstraints
                    )
                },
                color = iconsColor,
                strokeWidth = 2.dp
            )
        } else {
            // For example, with the back button, two actions and a menu, the title starts 48dp
            // from the bar's start and ends 48 × (2 + 1) = 144dp from its end. An empty actions
            // list emits nothing here.
            if (actions.isNotEmpty()) {
                Actions(
                    actions = actions,
                    onActionData = onActionData,
                    modifier = with(scope) {
                        Modifier.constrainAs(
                            ref = actionsRef,
                            constrainBlock = actionsConstraints(
                                dropDownMenuActions = dropDownMenuActions,
                                dropDownMenuRef = dropDownMenuRef
                            )
                        )
                    },
                    iconsColor = iconsColor
                )
            }
            // With no menu entries, no menu is emitted, and the actions end 4dp from the bar's end
            // instead of at the menu.
            if (dropDownMenuActions.isNotEmpty()) {
                DropdownMenu(
                    modifier = with(scope) {
                        Modifier.constrainAs(
                            ref = dropDownMenuRef,
                            constrainBlock = dropdownConstraints
                        )
                    },
                    onActionData = onActionData,
                    actions = dropDownMenuActions,
                    iconsColor = iconsColor
                )
            }
        }
        // Let the layout know that the constraint helpers changed during this pass
        if (scope.helpersHashCode != oldHashCode) {
            // Called only when the hash differs from the one read before reset.
            onHelpersChanged()
        }
    }
    /** Title between the back button's slot and the slots of the actions and the menu. */
    private val titleConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, margin = if (isNavIconVisible) SLOT else 0.dp)
        end.linkTo(parent.end, margin = SLOT * (actions.size + if (dropDownMenuActions.isEmpty()) 0 else 1))
        centerVerticallyTo(parent)
        width = Dimension.fillToConstraints
    }

    /**
     * The back button sits 4dp from the bar's start, centred vertically; the title's 48dp start
     * margin reserves its slot.
     */
    private val navIconConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, margin = 4.dp)
        centerVerticallyTo(parent)
    }

    /**
     * The progress indicator ends 16dp from the bar's end, centred vertically.
     */
    private val progressConstraints: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, margin = 16.dp)
        centerVerticallyTo(parent)
    }

    /**
     * The menu button ends 4dp from the bar's end, the same inset the actions use when there is no
     * menu.
     */
    private val dropdownConstraints: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, margin = 4.dp)
        centerVerticallyTo(parent)
    }

    /** The actions end at the menu's button where there is one, else at the bar's end. */
    private fun actionsConstraints(
        dropDownMenuActions: List<DropdownMenuAction<ActionData>>,
        dropDownMenuRef: ConstrainedLayoutReference
    ): ConstrainScope.() -> Unit = {
        if (dropDownMenuActions.isEmpty()) end.linkTo(parent.end, margin = 4.dp) else end.linkTo(dropDownMenuRef.start)
        centerVerticallyTo(parent)
    }

    /**
     * SLOT feeds only titleConstraints; the buttons' own sizes come from IconButton, not from this
     * value.
     */
    private companion object {
        /** The width that the back button, each action and the menu button take. */
        val SLOT = 48.dp
    }
}

/** The back button reads as a button named "Back". */
private val navBackButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "Back"
    role = Role.Button
}

/** A long press on the title runs this handler. */
private fun (() -> Unit).titleLongPressHandler(): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onLongPress = { this@titleLongPressHandler() })
}
