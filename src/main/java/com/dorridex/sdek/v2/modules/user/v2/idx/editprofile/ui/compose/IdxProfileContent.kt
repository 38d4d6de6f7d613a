/*
 * Renders a scrollable form for personal and passport data. Every field value and error message
 * comes from the snapshot that viewStateProvider returns, and edits and commands go back to the
 * caller through onEvent. Local state covers three things: the agreement checkbox, whether the
 * agreement dialog is open, and the y offset of the field that holds the first validation error.
 * Each field records its offset during layout when its code matches that first error, and an
 * effect at the end scrolls there when the snapshot sets showEerrorPosition. Focus moves between
 * the unit name field and the send button according to isRequestUnitName. A single dialog slot
 * shows the clear, agreement, loading or API error content by fixed priority.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.typography.body1Medium
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.MaskVisualTransformation
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxViewStateSnapshot
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.viewmodel.IdxViewModel

import kotlin.math.roundToInt

/**
 * Nothing here holds the profile values, so typed text appears only after the caller turns onEvent
 * into a new snapshot. closeDilaog is called after every dialog action, once onAction has run and
 * the local agreement dialog flag is cleared.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IdxProfileContent(
    viewStateProvider: () -> IdxViewStateSnapshot,
    showClearDialog: Boolean = false,
    navigateAction: () -> Unit = { },
    onEvent: (IdxEvent) -> Unit = { },
    onAction: (ActionData) -> Unit = { },
    closeDilaog: () -> Unit = { }
) {
    // Shared by the Column's verticalScroll modifier and the error-scroll effect at the end of the
    // form.
    val scrollState = rememberScrollState()
    // Holds the y offset, in pixels, of the element that owns the first validation error. It is
    // written from onGloballyPositioned callbacks during layout, not during composition. It stays
    // 0f until an element matches, so the scroll then goes to the top.
    val scrollToPosition = remember {
        mutableStateOf(0f)
    }

    // The provider is invoked during composition, so each recomposition reads the latest snapshot.
    val viewState = viewStateProvider.invoke()

    // Two focus requesters: one is attached below to the unit name field, the other to the send
    // button.
    val (unitNameField, button) = remember { FocusRequester.createRefs() }
    // Keyed on isRequestUnitName, so the effect restarts only when that value changes. True
    // focuses the unit name field and false focuses the send button. Emitting the same value again
    // does not move focus.
    LaunchedEffect(key1 = viewState.isRequestUnitName) {
        when (viewState.isRequestUnitName) {
            true -> {
                unitNameField.requestFocus()
            }
            false -> {
                button.requestFocus()
            }
            // Null means no focus request, so focus stays where it is.
            null -> doNothing()
        }
    }
    // rememberSaveable keeps the agreement dialog flag across activity recreation. isChecked below
    // uses plain remember, so it returns to false after recreation.
    val showDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // State of the agreement checkbox. It gates sending, selects the agreement dialog, and is
    // passed to IdxDialog as hasAgreement.
    val isChecked = remember {
        mutableStateOf(false)
    }

    // testTagsAsResourceId exposes the setTestTag tags below as resource IDs to UI automation
    // tools.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        IdxAttentionLabel()
        Spacer(modifier = Modifier.height(24.dp))

        // Each element compares its own code only with the first entry in errors, so at most one
        // element writes the offset. If errors lists surname before inn, only surname is scrolled
        // to. The indexed validationResult lookup returns this code's error or null, and null
        // shows no error text.
        IdxEditField(
            modifier = Modifier
                .setTestTag("idx.input.surname")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            // This literal must match the code passed to the field, or a surname
                            // error will never become the scroll target.
                            if ("surname" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.surname,
            code = "surname",
            label = stringResource(R.string.idx_surname),
            onEvent = onEvent,
            error = viewState.validationResult["surname"]?.message
        )
        Spacer(modifier = Modifier.height(16.dp))

        IdxEditField(
            modifier = Modifier
                .setTestTag("idx.input.name")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("name" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.name,
            code = "name",
            label = stringResource(R.string.idx_name),
            onEvent = onEvent,
            error = viewState.validationResult["name"]?.message
        )
        Spacer(modifier = Modifier.height(16.dp))

        IdxEditField(
            modifier = Modifier
                .setTestTag("idx.input.patronymic")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("patronymic" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.patronymic,
            code = "patronymic",
            label = stringResource(R.string.person_patronymic),
            helper = stringResource(R.string.idx_patronymic_helper),
            onEvent = onEvent,
            error = viewState.validationResult["patronymic"]?.message
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The TextFieldValue is rebuilt on every recomposition with the selection collapsed at the
        // end of the text: a value of length 10 puts the cursor at index 10. Unlike the plain
        // fields, this picker receives the whole validationResult instead of a single message.
        IdxEditFieldDatePicker(
            fieldValue = TextFieldValue(
                text = viewState.profile.birthday,
                selection = TextRange(
                    index = viewState.profile.birthday.length
                )
            ),
            fieldType = "birthday",
            modifier = Modifier
                .setTestTag("idx.input.birthday")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("birthday" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            labelText = stringResource(R.string.idx_birthdate),
            errorData = viewState.validationResult,
            onEditFieldAction = onEvent
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The helper text marks INN as not required. maxLength 12 matches the twelve # slots in
        // the mask, which are laid out in four groups of three.
        IdxEditField(
            modifier = Modifier
                .setTestTag("idx.input.inn")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("inn" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.inn,
            code = "inn",
            label = stringResource(R.string.idx_inn),
            placeholder = stringResource(R.string.idx_inn_placeholder),
            helper = stringResource(R.string.idx_unnecessary_field),
            error = viewState.validationResult["inn"]?.message,
            keyboardType = KeyboardType.Number,
            maxLength = 12,
            visualTransformation = MaskVisualTransformation("### ### ### ###"),
            onEvent = onEvent
        )
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.idx_passport_data_title),
            style = MaterialTheme.typography.body1Medium
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Series and number sit inside this Row, so their own positions would be relative to the
        // Row rather than the form. The Row therefore records its offset for either code, and an
        // error on series or on number scrolls to the same place.
        Row(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                val matched = when (viewState.validationResult.errors.firstOrNull()?.code) {
                    "passportSeries" -> true
                    "passportNumber" -> true
                    else -> false
                }
                // When the first error belongs to a field outside the Row, matched is false and
                // the offset is left untouched.
                if (matched) scrollToPosition.value = coordinates.positionInParent().y
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both passport fields splits the row width equally after the 16.dp
            // spacer. maxLength 4 matches the four # slots in the series mask.
            IdxEditField(
                modifier = Modifier
                    .weight(1f)
                    .setTestTag("idx.input.passport_series"),
                value = viewState.profile.passportSeries,
                code = "passportSeries",
                label = stringResource(R.string.idx_passport_series),
                placeholder = stringResource(R.string.idx_passport_series_placeholder),
                error = viewState.validationResult["passportSeries"]?.message,
                keyboardType = KeyboardType.Number,
                maxLength = 4,
                visualTransformation = MaskVisualTransformation("## ##"),
                onEvent = onEvent
            )
            Spacer(modifier = Modifier.width(16.dp))
            // maxLength 6 matches the six # slots in the number mask.
            IdxEditField(
                modifier = Modifier
                    .weight(1f)
                    .setTestTag("idx.input.passport_number"),
                value = viewState.profile.passportNumber,
                code = "passportNumber",
                label = stringResource(R.string.idx_passport_number),
                placeholder = stringResource(R.string.idx_passport_number_placeholder),
                error = viewState.validationResult["passportNumber"]?.message,
                keyboardType = KeyboardType.Number,
                maxLength = 6,
                visualTransformation = MaskVisualTransformation("### ###"),
                onEvent = onEvent,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Gets the same cursor-at-end rebuild as the birthday picker, but this one also receives
        // navigateAction.
        IdxEditFieldDatePicker(
            fieldValue = TextFieldValue(
                text = viewState.profile.passportIssueDate,
                selection = TextRange(
                    index = viewState.profile.passportIssueDate.length
                )
            ),
            fieldType = "passportIssueDate",
            modifier = Modifier
                .setTestTag("idx.input.passport_issue_date")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("passportIssueDate" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            labelText = stringResource(R.string.idx_passport_date),
            errorData = viewState.validationResult,
            onEditFieldAction = onEvent,
            navigateAction = navigateAction
        )
        Spacer(modifier = Modifier.height(16.dp))

        // This element has no code and no onEvent and receives navigateAction instead. Its layout
        // callback matches the error code passportUnitCode, and the same key is used for its error
        // lookup.
        IdxEditFieldButton(
            modifier = Modifier
                .setTestTag("idx.input.passport_unit_code")
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if ("passportUnitCode" == it.code) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.passportIssueUnitCode,
            label = stringResource(R.string.idx_passport_department_code),
            placeholder = stringResource(R.string.idx_passport_department_code_placeholder),
            error = viewState.validationResult["passportUnitCode"]?.message,
            navigateAction = navigateAction
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Target of the unitNameField requester, and a single line with ImeAction.Done. Its code
        // is spelled passportUnitNAME in the scroll check, the field code and the error lookup, so
        // all three must change together.
        IdxEditField(
            modifier = Modifier
                .focusRequester(unitNameField)
                .onGloballyPositioned { coordinates ->
                    viewState.validationResult.errors.firstOrNull()
                        ?.let {
                            if (
                                "passportUnitNAME" == it.code
                            ) {
                                scrollToPosition.value = coordinates.positionInParent().y
                            }
                        }
                },
            value = viewState.profile.passportIssuedBy,
            code = "passportUnitNAME",
            label = stringResource(R.string.idx_passport_department_name),
            error = viewState.validationResult["passportUnitNAME"]?.message,
            singleLine = true,
            imeAction = ImeAction.Done,
            onEvent = onEvent
        )

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // The checkbox is an Image whose drawable follows isChecked. Clicking it toggles
                // local state only and sends no event.
                Image(
                    painter = painterResource(
                        id =
                        if (isChecked.value)
                            R.drawable.ic_checkboxbase_checked
                        else
                            R.drawable.ic_checkboxbase_unchecked
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .setTestTag("checkBoxAgreement")
                        .clickable { isChecked.value = !isChecked.value }
                )
            }

            Spacer(modifier = Modifier.width(12.dp))
            // The agreement text is a format string with the link text inserted as its argument. A
            // tap sends an OpenLink event with a fixed address instead of opening anything here.
            TextLink(
                modifier = Modifier.padding(top = 4.dp),
                link = stringResource(
                    R.string.idx_agreement_text,
                    stringResource(R.string.idx_agreement_link)
                ),
                tag = "IdxAgreementText"
            ) {
                onEvent.invoke(IdxEvent.OpenLink("https://www.delivery.example/ru/privacy_policy"))
            }
        }
        Spacer(modifier = Modifier.height(28.dp))


        // While the agreement is unchecked, a click only opens the agreement dialog. Send is
        // emitted only when isChecked is true.
        Button(
                onClick = {
                    if (!isChecked.value)
                        showDialog.value = true
                    else
                        onEvent.invoke(IdxEvent.Send)
                          },
            modifier = Modifier
                .setTestTag("send_form_button")
                .focusRequester(button)
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text(
                text = stringResource(R.string.action_send),
                style = MaterialTheme.typography.body1Medium
            )
        }
        Spacer(modifier = Modifier.height(24.dp))


        // Works like the agreement link, but is flagged with isExternalLink and has its own fixed
        // address.
        TextLink(
            modifier = Modifier.fillMaxWidth(),
            link = stringResource(
                R.string.idx_offer_text,
                stringResource(R.string.idx_offer_link)
            ),
            tag = "IdxOfferText",
            isExternalLink = true
        ) {
            onEvent.invoke(IdxEvent.OpenLink("https://www.delivery.example/ru/offer_company_id"))
        }
        Spacer(modifier = Modifier.height(16.dp))


        // Any of four triggers opens the dialog slot. The branches below pick exactly one content,
        // in this order: clear confirmation, then missing agreement, then loading, then the API
        // error.
        if (showDialog.value || viewState.isLoading || viewState.apiError != null || showClearDialog) {
            // showClearDialog takes precedence over everything else and offers two actions, CLOSE
            // and CLEAR.
            val dialogData = if (showClearDialog) {
                ErrorActionData(
                    errorMessage = stringResource(R.string.idx_dialog_clear_message),
                    ActionData(
                        actionCode = IdxViewModel.ActionCodes.CLOSE,
                        title = stringResource(R.string.idx_dialog_action_dont_clear)
                    ),
                    ActionData(
                        actionCode = IdxViewModel.ActionCodes.CLEAR,
                        title = stringResource(R.string.action_clear)
                    )
                )
            }
            else if (!isChecked.value)
                // Chosen whenever the agreement is unchecked, even if loading or an API error is
                // also present. For example, with isChecked false and isLoading true, this branch
                // wins over the loading message.
                ErrorActionData(
                    errorMessage = stringResource(R.string.idx_dialog_agreement_message),
                    ActionData(
                        actionCode = IdxViewModel.ActionCodes.CLOSE,
                        title = stringResource(R.string.action_close)
                    )
                )
            else
                if (viewState.isLoading)
                    // The loading content carries only a message and no action arguments.
                    ErrorActionData(
                        stringResource(R.string.idx_dialog_loading_message)
                    )
                else
                    viewState.apiError!!
            // IdxDialog receives the raw flags alongside the chosen content.
            IdxDialog(
                isClearDialog = showClearDialog,
                hasAgreement = isChecked.value,
                isLoading = viewState.isLoading,
                apiError = dialogData
            ) {
                // The order is: forward the action, clear the local agreement flag, then call
                // closeDilaog. The dialog stays visible only if isLoading, apiError or
                // showClearDialog is still set when the next snapshot arrives.
                onAction.invoke(it)
                showDialog.value = false
                closeDilaog.invoke()
            }
        }

        // Scroll to the field that holds the first validation error
        if (viewState.showEerrorPosition) {
            // Keyed on Unit, the effect starts once each time showEerrorPosition becomes true and
            // is not restarted while it stays true. A changed first error therefore does not
            // rescroll until the flag goes false and then true again. roundToInt turns the float
            // offset into whole pixels, so 412.6f scrolls to 413.
            LaunchedEffect(Unit) {
                scrollState.animateScrollTo(scrollToPosition.value.roundToInt())
            }
        }
    }
}
