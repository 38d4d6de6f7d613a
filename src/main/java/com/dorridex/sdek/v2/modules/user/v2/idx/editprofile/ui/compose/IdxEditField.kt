package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.user.v2.cdekidrules.ui.CdekIDRulesActivity
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent

/**
 * One field of the ID forms: its raw [value] (the [visualTransformation] shows the mask), at most
 * [maxLength] characters; typing sends [IdxEvent.EnterValue] and leaving the field, once it had
 * the focus, [IdxEvent.Validate] for [code]. The [error] shows under it in place of the [helper].
 */
@Composable
fun IdxEditField(
    value: String,
    code: String,
    label: String,
    modifier: Modifier = Modifier,
    helper: String? = null,
    placeholder: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    maxLength: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onEvent: (IdxEvent) -> Unit = {},
) {
    var hadFocus by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onEvent(IdxEvent.EnterValue(code, it)) },
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                if (it.isFocused) hadFocus = true else if (hadFocus) onEvent(IdxEvent.Validate(code))
            },
            enabled = enabled,
            label = { Text(text = label) },
            placeholder = placeholder?.let { { Text(text = it) } },
            isError = !error.isNullOrEmpty(),
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        )
        FieldNote(error = error, helper = helper)
    }
}

/**
 * A field that is not typed in: a tap runs [navigateAction], which lets the user give its value.
 */
@Composable
fun IdxEditFieldButton(
    value: String,
    label: String,
    navigateAction: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    error: String? = null,
) {
    // The field is only shown: a layer over it takes the taps, and the whole is one click target.
    Box(modifier = modifier.fillMaxWidth().semantics { onClick { navigateAction(); true } }) {
        Column {
            OutlinedTextField(
                value = value,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                label = { Text(text = label) },
                placeholder = placeholder?.let { { Text(text = it) } },
                isError = !error.isNullOrEmpty(),
            )
            FieldNote(error = error, helper = null)
        }
        Box(modifier = Modifier.matchParentSize().clickable(onClick = navigateAction))
    }
}

@Composable
private fun FieldNote(error: String?, helper: String?) {
    val text = error?.takeIf { it.isNotBlank() } ?: helper ?: return
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
        style = MaterialTheme.typography.caption,
        color = if (error.isNullOrBlank()) AppTheme.colors.onSurface else AppTheme.cdekColors.error,
    )
}

/**
 * The note over the ID forms: what to fill in (or, for an active ID, that the name is fixed), and
 * the link to the ID rules.
 */
@Composable
fun IdxAttentionLabel(isActive: Boolean = false) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(if (isActive) R.string.idx_attention_active else R.string.idx_attention_request),
            style = MaterialTheme.typography.body2,
        )
        TextLink(link = stringResource(R.string.idx_rules_link), tag = "IdxRulesLink", modifier = Modifier.padding(top = 4.dp)) {
            context.startActivity(CdekIDRulesActivity.createIntent(context))
        }
    }
}

/** The text [link] that runs [onClick]; an [isExternalLink] shows that it leaves the app. */
@Composable
fun TextLink(
    link: String,
    tag: String,
    modifier: Modifier = Modifier,
    isExternalLink: Boolean = false,
    onClick: () -> Unit,
) {
    Row(modifier = modifier.setTestTag(tag).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(text = link, color = AppTheme.cdekColors.primaryVariant, style = MaterialTheme.typography.body2)
        if (isExternalLink) Icon(imageVector = Icons.Default.OpenInNew, contentDescription = null, tint = AppTheme.cdekColors.primaryVariant)
    }
}
