/*
 * Renders an edit-person screen as a full-size Scaffold with a green top bar, showing loading,
 * data or error content in a padded box depending on the view state. State flows down through
 * viewState, and user actions flow back up through onUiEvent, including the top bar's back click
 * as EditPersonEvent.Back. The phone binding callback is passed only to the data content.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarGreen
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState

/**
 * The opt-in is needed because testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EditPersonScreen(
    viewState: EditPersonViewState,
    onUiEvent: (EditPersonEvent) -> Unit,
    onPhoneBindingCreated: (PhoneValidationViewBinding) -> Unit,
) {
    // Setting testTagsAsResourceId on the root lets UI test tools find this screen's descendant
    // test tags as resource ids.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CdekTopBarGreen(
                title = stringResource(R.string.edit_person_receiver),
                onBackClick = { onUiEvent(EditPersonEvent.Back) }
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier.padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading is matched by equality and the other states by type, and any other state
            // shows an empty box.
            when (viewState) {
                EditPersonViewState.Loading -> EditPersonLoading()
                is EditPersonViewState.ShowData -> EditPersonContent(viewState, onUiEvent, onPhoneBindingCreated)
                is EditPersonViewState.Error -> EditPersonError(viewState, onUiEvent)
                else -> Unit
            }
        }
    }
}
