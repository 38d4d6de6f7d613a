/*
 * A date entry field for an edit-profile form keeps up to eight raw digits in its text, shows them
 * through a ##.##.#### mask, and offers a calendar button that opens the platform date picker.
 * Typed edits, picked dates and loss of focus all go to the caller as IdxEvent values through
 * onEditFieldAction. The caller owns the field value and the error map and passes them back in on
 * recomposition. datePickerDialog builds the dialog from the current text and from remembered day,
 * month and year state. The message stored for fieldType marks the field as in error and is
 * printed under it.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.app.model.ValidatorResult
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldDisabledLabel
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldFocusedLabel
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldUnfocusedBorder
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.MaskVisualTransformation
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent
import java.util.Calendar

/**
 * The field always shows fieldValue as given, so typed text appears only after the caller handles
 * the EnterValue event and recomposes with the new value.
 */
@Composable
fun IdxEditFieldDatePicker(
    fieldValue: TextFieldValue,
    fieldType: String,
    modifier: Modifier = Modifier,
    labelText: String,
    errorData: ValidatorResult,
    navigateAction: (() -> Unit)? = null,
    onEditFieldAction: (IdxEvent) -> Unit = {}
) {
    // The dialog is rebuilt on each recomposition, so its starting date comes from the latest
    // fieldValue.
    val dialog = datePickerDialog(fieldValue, fieldType, onEditFieldAction)
    // onFocusChanged also reports the initial unfocused state when the field is first laid out.
    // This flag absorbs that first report so an untouched field is not validated. rememberSaveable
    // keeps the flag across configuration changes.
    var skipFirstValidation by rememberSaveable { mutableStateOf(true) }

    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = AppTheme.cdekColors.backgroundVariant,
        unfocusedBorderColor = colorTextFieldUnfocusedBorder,
        focusedLabelColor = colorTextFieldFocusedLabel,
        disabledLabelColor = colorTextFieldDisabledLabel
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any change whose text is nine or more characters is dropped without an event. For
        // example, typing a ninth digit after 01022000 leaves the field unchanged. Characters are
        // not filtered by kind here.
        OutlinedTextField(
            value = fieldValue,
            onValueChange = { newValue ->
                if (newValue.text.length < 9)
                    onEditFieldAction(
                        IdxEvent.EnterValue(fieldType, newValue.text)
                    )
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Validate is sent only when focus is lost after the initial report. Gaining
                    // focus, or the first report, only clears the flag.
                    if (!it.isFocused && !skipFirstValidation)
                        onEditFieldAction(
                            IdxEvent.Validate(fieldType)
                        )
                    else skipFirstValidation = false
                },
            readOnly = false,
            label = if (labelText.isNotBlank()) {
                { Text(text = labelText) }
            } else null,
            placeholder = { Text(text = "00.00.0000") },
            trailingIcon = {

                IconButton(
                    onClick = { dialog.show() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            tint = AppTheme.cdekColors.primary,
                            contentDescription = "Календарь"
                        )
                    }
                )

            },
            isError = (errorData[fieldType]?.message?.isNotEmpty() == true),
            visualTransformation = MaskVisualTransformation("##.##.####"),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                if (navigateAction == null) defaultKeyboardAction(ImeAction.Next)
                else navigateAction()
            }),
            colors = textFieldColors
        )
        Box(contentAlignment = Alignment.TopStart) {
            // Nothing is drawn under the field when fieldType has no entry, its message is null,
            // or the message is blank.
            errorData[fieldType]?.message?.let {
                if (it.isNotBlank()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Together with the row padding and the text's start padding, this indents
                        // the message 8 + 8 + 4 = 20 dp from the field's edge.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = 4.dp),
                            style = MaterialTheme.typography.caption,
                            color = AppTheme.cdekColors.error
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each call returns a new dialog. The day, month and year are kept in remember state, so a date
 * picked earlier still seeds the next dialog when the text cannot.
 */
@Composable
private fun datePickerDialog(
    value: TextFieldValue,
    fieldType: String,
    onEditFieldAction: (IdxEvent) -> Unit = {}
): DatePickerDialog {
    val context = LocalContext.current
    val mCalendar = Calendar.getInstance()
    // The first composition starts from the device's current date; later compositions keep the
    // remembered values.
    var mYear by remember { mutableStateOf(mCalendar.get(Calendar.YEAR)) }
    var mMonth by remember { mutableStateOf(mCalendar.get(Calendar.MONTH)) }
    var mDay by remember { mutableStateOf(mCalendar.get(Calendar.DAY_OF_MONTH)) }
    // Only the stored 8 digits, ddMMyyyy (the mask shows the dots), seed the picker. Other text
    // keeps the previous or default values.
    val dateParts = listOf(value.text.take(2), value.text.drop(2).take(2), value.text.drop(4))
    // For example, 01022000 gives day 1, month index 1 (February) and year 2000. A partial entry
    // such as 0102 fails the length check and changes nothing.
    if (value.text.length == 8 && value.text.all(Char::isDigit)) {
        mDay = dateParts[0].toInt()
        mMonth = dateParts[1].toInt() - 1
        mYear = dateParts[2].toInt()
    }
    // mMonth stays zero-based like Calendar; only the emitted text is one-based
    val onDateSet = remember(onEditFieldAction, fieldType) {
        { _: DatePicker, mYearR: Int, mMonthR: Int, mDayOfMonthR: Int ->
            mYear = mYearR
            mMonth = mMonthR
            mDay = mDayOfMonthR
            val monthAndDay= "%02d"
            val year= "%d"
            // The pattern becomes %02d%02d%d. Picking day 5 with month index 2 in year 2001
            // therefore emits 05032001, the same eight-digit form the text field stores.
            val fullDate = "$monthAndDay%02d$year"
            val finalDate = String.format(fullDate,mDay,mMonth + 1,mYear)
            onEditFieldAction(IdxEvent.EnterValue(fieldType, finalDate))
        }
    }
    // DatePickerDialog takes the month zero-based, which matches mMonth.
    val mDatePickerDialog = DatePickerDialog(context, onDateSet, mYear, mMonth, mDay)
    // mCalendar still holds the current time. Subtracting 14 from its year makes the latest
    // pickable birthday exactly 14 years before now. Other field types are capped at the current
    // moment. Only the picker is limited; typed text is not checked against these bounds here.
    if (fieldType == "birthday") {
        mCalendar.set(Calendar.YEAR, mCalendar[Calendar.YEAR] - 14)
        mDatePickerDialog.datePicker.maxDate = mCalendar.timeInMillis
    } else mDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()
    return mDatePickerDialog
}
