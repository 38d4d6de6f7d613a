/*
 * Shows an order's custom name as a tappable row with an edit icon and, while the view state flags
 * a rename as active, a modal dialog for entering a new name. The row and the dialog talk back
 * only through callbacks: a tap sends OrderRenameActivated, closing the dialog sends
 * OrderRenameDeactivated, and saving sends an OrderAction.RenameOrder with the trimmed text.
 * Opening and closing therefore depend on the state holder flipping isRenameActive in response to
 * those events. The dialog content keeps its own edit buffer, shows a spinner over the field while
 * a rename is in progress and shows the state's error message under the field.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.name

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.typography.bold
import com.dorridex.sdek.core.ui.common.utils.typography.medium
import com.dorridex.sdek.core.ui.theme.apptheme.typography.body1Medium
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.WidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.util.setWidgetTestTag

import java.util.Locale

import kotlinx.coroutines.delay

/**
 * Draws the row, and the rename dialog when requested; every test tag is derived from viewState
 * through setWidgetTestTag, so tests can tell this widget's nodes apart.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NameWidget(
    viewState: NameWidgetViewState,
    modifier: Modifier = Modifier,
    onWidgetEvent: (WidgetEvent) -> Unit,
    onOrderAction: (OrderAction) -> Unit,
) {
    // The caller's modifier is applied first, then the fixed 48dp height; clip comes before
    // clickable so the press ripple is cut to the 8dp rounded shape.
    Row(
        modifier = modifier.then(
            Modifier
                .height(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    onWidgetEvent(
                        NameWidgetEvent.OrderRenameActivated(
                            widgetCode = viewState.code
                        )
                    )
                }
                .semantics (mergeDescendants = false) {
                    // Exposes the test tags set below as resource ids, so UI automation tools
                    // outside Compose can find these nodes.
                    testTagsAsResourceId = true
                }
                .setWidgetTestTag(viewState)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null title renders as empty text, but the pencil icon still shows and the row stays
        // clickable.
        val customOrderName = viewState.customOrderTitle ?: ""
        // With weight fill set to false the text takes only the width it needs, so the icon sits
        // right after the name; a name too long for the row is cut to one line with an ellipsis.
        Text(
            customOrderName,
            modifier = Modifier
                .weight(weight = 1f, fill = false)
                .setWidgetTestTag(
                    state = viewState,
                    tag = "NameText"
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2.medium
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_pencil),
            contentDescription = "Payment info",
            modifier = Modifier
                .padding(start = 12.dp)
                .setWidgetTestTag(
                    state = viewState,
                    tag = "EditNameButton"
                ),
            tint = MaterialTheme.colors.primary
        )
    }
    // The dialog is composed only while this flag is true; dismissing it does not hide it directly
    // but emits an event, and it stays until the state flag changes.
    if (viewState.isRenameActive) {
        // If the title equals the placeholder string resource, the field starts empty so the
        // placeholder shows instead of being edited as text; the comparison is case sensitive.
        val displayName = if (
            viewState.customOrderTitle.equals(
                stringResource(id = R.string.name_widget),
                ignoreCase = false
            )
        ) {
            ""
        } else {
            // A null title passes the equals check as not equal and reaches here as null;
            // RenameDialog then turns it into an empty string.
            viewState.customOrderTitle
        }
        // Saving trims the entered text before building the action, so " Box 1 " becomes "Box 1";
        // the dialog itself passes the raw text.
        RenameDialog(
            viewState = viewState,
            customTitle = displayName,
            isRenameInProgress = viewState.isRenameInProgress,
            renameErrorMessage = viewState.renameErrorMessage,
            onRenameConfirmed = { newName -> onOrderAction(OrderAction.RenameOrder(newName.trim())) },
            onDismiss = { onWidgetEvent(NameWidgetEvent.OrderRenameDeactivated(viewState.code)) }
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RenameDialog(
    viewState: WidgetViewState,
    customTitle: String?,
    isRenameInProgress: Boolean,
    renameErrorMessage: String?,
    onRenameConfirmed: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Back presses and taps outside the card both call onDismiss, the same path as the Cancel
    // button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // With the platform default width turned off, the card's width comes from the screen minus
        // the 32dp padding on each side.
        Card(
            modifier = Modifier
                .padding(32.dp)
                .wrapContentSize()
                .animateContentSize()
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .setWidgetTestTag(viewState, "EditDialog"),
            shape = RoundedCornerShape(2.dp),
            elevation = 8.dp
        ) {
            RenameOrderDialogContent(
                viewState = viewState,
                value = customTitle ?: "",
                isRenameInProgress = isRenameInProgress,
                renameErrorMessage = renameErrorMessage,
                onConfirmed = onRenameConfirmed,
                onDismiss = onDismiss
            )
        }
    }
}

@Composable
private fun RenameOrderDialogContent(
    viewState: WidgetViewState,
    value: String,
    isRenameInProgress: Boolean,
    renameErrorMessage: String?,
    onConfirmed: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The focus requester and the input service are captured here and used by the delayed effect
    // at the end of the column.
    val focusRequester = remember { FocusRequester() }
    val actualService = LocalTextInputService.current
    // remember has no key, so the buffer is built once from value when the dialog content enters
    // composition; later changes to value do not reset what the user typed.
    val textState = remember {
        // The selection is collapsed at the end of the text, so for "Gift" the cursor starts at
        // index 4, ready to append.
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.name_widget_dialog_title),
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 24.dp)
                .setWidgetTestTag(viewState, "EditDialogText"),
            color = MaterialTheme.colors.onSurface.copy(alpha = .60f),
            style = MaterialTheme.typography.body2
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp)
        ) {
            // Three references place the field, the progress indicator over it and the error line
            // under it.
            val (editRef, progressRef, errorRef) = createRefs()

            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier
                .focusRequester(focusRequester)
                    .constrainAs(editRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)

                        // The field spans the full width between the parent's start and end, less
                        // the 24dp side padding.
                        width = Dimension.fillToConstraints
                    }
                    .setWidgetTestTag(viewState, "EditDialogField"),
                textStyle = MaterialTheme.typography.body1Medium,
                placeholder = {
                    Text(text = stringResource(id = R.string.name_widget))
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                maxLines = 3
            )

            // The indicator is linked to all four edges of the field, so it is centred on top of
            // the field rather than taking space of its own.
            this@Column.AnimatedVisibility(
                visible = isRenameInProgress,
                modifier = Modifier
                    .constrainAs(progressRef) {
                        start.linkTo(editRef.start)
                        top.linkTo(editRef.top)
                        end.linkTo(editRef.end)
                        bottom.linkTo(editRef.bottom)
                    },
            ) {
                CircularProgressIndicator()
            }

            // This text is always composed and shows an empty string when there is no error, so
            // the layout under the field keeps the same shape whether or not an error is shown.
            Text(
                modifier = Modifier
                    .constrainAs(errorRef) {
                        start.linkTo(parent.start)
                        top.linkTo(editRef.bottom)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp)
                    .setWidgetTestTag(viewState, "EditDialogErrorText"),
                text = renameErrorMessage ?: "",
                color = MaterialTheme.colors.error,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel uses the same onDismiss callback as the dialog's own dismiss request.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .setWidgetTestTag(viewState, "EditDialogCancelButton")
            ) {
                // The label is upper-cased with the device's default locale, so the casing rules
                // follow the user's language.
                Text(
                    text = stringResource(id = R.string.action_cancel).uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .setWidgetTestTag(viewState, "EditDialogCancelButtonText"),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle2.bold
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Sends the buffer's current text unchanged; trimming happens in the callback built by
            // NameWidget.
            TextButton(
                onClick = { onConfirmed(textState.value.text) },
                modifier = Modifier
                    .setWidgetTestTag(viewState, "EditDialogSaveButton")
            ) {
                // Same default-locale upper-casing as the Cancel label.
                Text(
                    text = stringResource(id = R.string.action_apply).uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .setWidgetTestTag(viewState, "EditDialogSaveButtonText"),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle2.bold
                )
            }
            // Trailing gap that keeps the Save button away from the card's right edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The key is a constant, so this block runs once when the content is first composed and is
        // cancelled if the dialog leaves composition.
        LaunchedEffect("") {
            // Show the keyboard and focus the field shortly after the dialog opens
            delay(300)
            // If no input service is available the keyboard call is skipped, but focus is still
            // requested on the next line.
            actualService?.showSoftwareKeyboard()
            focusRequester.requestFocus()
        }
    }
}
