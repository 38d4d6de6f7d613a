/*
 * Shows a modal dialog in the edit-profile flow: an image or spinner, a title, and the message
 * from an ErrorActionData, with optional action buttons. IdxDialog reads the flags, picks a title,
 * image, button labels and colour, and hands them to IdxDialogContent. IdxDialogContent wraps
 * everything in a Compose Dialog, drawing DialogContent and, unless loading, DialogButtons. Every
 * button press, and any dismissal of the dialog, is reported through the single onAction callback,
 * so the caller decides what each action does.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.typography.subtitle1Medium
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.viewmodel.IdxViewModel

/**
 * The branch order sets precedence: isClearDialog beats a missing agreement, which beats
 * isLoading. For example, isClearDialog = true with isLoading = true shows the clear dialog with
 * buttons, not the spinner. The neutral branch is reached only when every flag is at its default.
 */
@Composable
fun IdxDialog(
    isClearDialog: Boolean = false,
    hasAgreement: Boolean = true,
    isLoading: Boolean = false,
    apiError: ErrorActionData,
    onAction: (ActionData) -> Unit,
) {
    if (isClearDialog) {
        val clearTitle = stringResource(R.string.idx_dialog_clear_title)

        // A label comes from the API's action when that action has a title, and from a local
        // string resource otherwise. DialogButtons draws a button only when its action is
        // non-null, so a fallback label is shown only for an existing action that lacks a title.
        val primaryTitle =
            apiError.primaryAction?.title ?: stringResource(R.string.action_close)
        val secondaryTitle =
            apiError.secondaryAction?.title ?: stringResource(R.string.action_retry)

        IdxDialogContent(
            title = clearTitle,
            errorActionData = apiError,
            image = R.drawable.ic_box_midjourney_6,
            isLoading = false,
            cancelText = primaryTitle,
            secondActionText = secondaryTitle,
            textColor = AppTheme.cdekColors.error,
            onAction = onAction
        )
    } else if (!hasAgreement) {
        // Only the cancel label is overridden here. The secondary label and the text colour take
        // IdxDialogContent's defaults.
        val agreementTitle = stringResource(R.string.idx_dialog_agreement_title)

        val cancelTitle =
            apiError.primaryAction?.title ?: stringResource(R.string.action_close)

        IdxDialogContent(
            title = agreementTitle,
            errorActionData = apiError,
            image = R.drawable.ic_box_midjourney_1,
            isLoading = false,
            cancelText = cancelTitle,
            onAction = onAction
        )
    } else if (isLoading) {
        val loadingTitle = stringResource(R.string.idx_dialog_loading_title)

        // No image is passed, because DialogImage ignores it while loading. No buttons are drawn
        // either, so the user can leave only by dismissing the dialog.
        IdxDialogContent(
            title = loadingTitle,
            errorActionData = apiError,
            isLoading = true,
            onAction = onAction
        )
    } else {
        val neutralTitle = stringResource(R.string.idx_dialog_error_title_neutral)

        // Both button labels fall back to the default close and retry strings.
        IdxDialogContent(
            title = neutralTitle,
            errorActionData = apiError,
            image = R.drawable.ic_box_midjourney_6,
            isLoading = false,
            onAction = onAction
        )
    }
}

/**
 * Draws the action buttons at the end of a row. The weighted spacer pushes them right, and the
 * secondary button is placed before the primary so the primary ends up rightmost. textColor tints
 * only the secondary label. If both actions are null, the row is empty apart from its 8dp bottom
 * padding.
 */
@Composable
private fun DialogButtons(
    data: ErrorActionData,
    cancelText: String = stringResource(R.string.action_close),
    secondActionText: String = stringResource(R.string.action_retry),
    textColor: Color = Color.Unspecified,
    onAction: (ActionData) -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))

            data.secondaryAction?.let {
                TextButton(
                    onClick = { onAction(it) }
                ) {
                    Text(
                        text = secondActionText,
                        color = textColor
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (data.primaryAction != null) {
                // The `!!` in the click lambda depends on the null check just above. The property
                // is read again when the button is clicked.
                TextButton(
                    onClick = { onAction(data.primaryAction!!) },
                    modifier = Modifier
                ) {
                    Text(
                        text = cancelText
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * The image takes a fixed 48dp, followed by a 16dp gap, and the text column fills the remaining
 * width. There is no bottom padding, so the space before the buttons comes from the message's
 * baseline padding.
 */
@Composable
private fun DialogContent(
    isLoading: Boolean,
    title: String,
    errorActionData: ErrorActionData,
    @DrawableRes image: Int = R.drawable.ic_box_midjourney_1,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DialogImage(isLoading, image)
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1Medium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // paddingFromBaseline sets 28sp from the last line's baseline to the bottom edge. This
            // keeps the gap above the buttons steady whatever the message's line count.
            Text(
                text = errorActionData.message,
                style = MaterialTheme.typography.body2.copy(
                    lineHeight = 20.sp
                ),
                modifier = Modifier.paddingFromBaseline(
                    bottom = 28.sp
                )
            )
        }
    }
}

/**
 * Assembles the dialog surface. The defaults for cancelText, secondActionText and textColor apply
 * whenever IdxDialog leaves them out.
 */
@Composable
private fun IdxDialogContent(
    isLoading: Boolean,
    title: String,
    errorActionData: ErrorActionData,
    @DrawableRes image: Int = R.drawable.ic_box_midjourney_1,
    cancelText: String = stringResource(R.string.action_close),
    secondActionText: String = stringResource(R.string.action_retry),
    textColor: Color = Color.Unspecified,
    onAction: (ActionData) -> Unit,
) {
    // A back press or an outside tap always sends a CLOSE action code, whatever the primary action
    // is. The dialog itself stays visible until the caller stops composing it.
    Dialog(
        onDismissRequest = {
            onAction(ActionData(IdxViewModel.ActionCodes.CLOSE))
        }
    ) {
        // The clip comes before the background, so the surface colour is drawn inside the 16dp
        // rounded corners rather than as a full rectangle.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colors.surface)
                .fillMaxWidth()
        ) {
            DialogContent(
                isLoading = isLoading,
                title = title,
                errorActionData = errorActionData,
                image = image
            )

            // While loading, only the spinner, title and message are shown.
            if (!isLoading) {
                DialogButtons(
                    data = errorActionData,
                    cancelText = cancelText,
                    secondActionText = secondActionText,
                    textColor = textColor,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Both branches are 48dp, so switching between the spinner and the image does not shift the text
 * beside it.
 */
@Composable
private fun DialogImage(isLoading: Boolean, @DrawableRes image: Int) {
    if (isLoading) {
        LottieProgress(
            modifier = Modifier.size(48.dp)
        )
    } else {
        Image(
            painter = painterResource(image),
            contentDescription = "",
            modifier = Modifier.size(48.dp)
        )
    }
}
