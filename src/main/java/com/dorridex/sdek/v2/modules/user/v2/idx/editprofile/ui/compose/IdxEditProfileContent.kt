/*
 * Shows a scrollable profile-edit form built from one snapshot, which is read through
 * viewStateProvider on each composition. Field edits and the save tap go back only through
 * onEvent, so the caller owns the state and returns it as a new snapshot. Each field finds its
 * error under its own code in validationResult. Whether a field is enabled depends on isLoading
 * and, for surname, name and patronymic, on an ACTIVE profile status. While loading, all fields
 * are disabled and the save button shows a progress animation in place of its label.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.cdekid.CdekIdStatus
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.MaskVisualTransformation
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxViewStateSnapshot

/**
 * When no onEvent is passed, the empty default drops all field and save events, so the form only
 * displays the snapshot.
 */
@Composable
fun IdxEditProfileContent(
    viewStateProvider: () -> IdxViewStateSnapshot,
    onEvent: (IdxEvent) -> Unit = {},
) {
    // The provider is called here, not by the caller, so the snapshot is read while this function
    // composes.
    val viewState = viewStateProvider()

    // This one flag shows the attention label and locks the three name fields. Email and INN stay
    // editable for an active profile and are disabled only while loading.
    val isActive = viewState.profile.status == CdekIdStatus.ACTIVE

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))

        // For a non-active profile no label is shown, so the first field sits 16dp below the top
        // instead of after the label and its 24dp gap.
        if (isActive) {
            IdxAttentionLabel(
                isActive = true
            )
            Spacer(Modifier.height(24.dp))
        }

        // Name fields are locked for an active profile
        IdxEditField(
            value = viewState.profile.surname,
            code = "surname",
            label = stringResource(R.string.idx_surname),
            error = viewState.validationResult["surname"]?.message,
            enabled = !isActive && !viewState.isLoading,
            onEvent = onEvent
        )

        Spacer(Modifier.height(16.dp))

        // Each code also serves as the key into validationResult, so the two strings must stay
        // identical or the field's errors never show.
        IdxEditField(
            value = viewState.profile.name,
            code = "name",
            label = stringResource(R.string.idx_name),
            error = viewState.validationResult["name"]?.message,
            enabled = !isActive && !viewState.isLoading,
            onEvent = onEvent
        )

        Spacer(Modifier.height(16.dp))

        IdxEditField(
            value = viewState.profile.patronymic,
            code = "patronymic",
            label = stringResource(R.string.person_patronymic),
            helper = stringResource(R.string.idx_patronymic_helper),
            error = viewState.validationResult["patronymic"]?.message,
            enabled = !isActive && !viewState.isLoading,
            onEvent = onEvent
        )

        Spacer(Modifier.height(16.dp))

        IdxEditField(
            value = viewState.profile.email,
            code = "email",
            label = stringResource(R.string.idx_email),
            error = viewState.validationResult["email"]?.message,
            enabled = !viewState.isLoading,
            keyboardType = KeyboardType.Email,
            onEvent = onEvent
        )

        Spacer(Modifier.height(16.dp))

        // The mask pattern has 12 '#' positions, the same as maxLength, so a change to one needs
        // the same change to the other. ImeAction.Done fits here because this is the last input
        // before the button.
        IdxEditField(
            value = viewState.profile.inn,
            code = "inn",
            label = stringResource(R.string.idx_inn),
            placeholder = stringResource(R.string.idx_inn_placeholder),
            error = viewState.validationResult["inn"]?.message,
            enabled = !viewState.isLoading,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            maxLength = 12,
            visualTransformation = MaskVisualTransformation("### ### ### ###"),
            onEvent = onEvent
        )

        Spacer(Modifier.height(32.dp))

        // Save carries no values, so its handler must use the field values it already got from
        // earlier field events.
        Button(
            onClick = { onEvent(IdxEvent.Save) },
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
        ) {
            // The button keeps a fixed 48dp height, so swapping the label for the 48dp progress
            // animation does not move the layout.
            if (viewState.isLoading) {
                LottieProgress(Modifier.size(48.dp))
            } else {
                Text(stringResource(R.string.action_save))
            }
        }
    }
}
