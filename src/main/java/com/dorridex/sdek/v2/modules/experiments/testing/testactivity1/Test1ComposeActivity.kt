/*
 * Shows a test screen, started by an activity, whose controls carry test tags for UI automation.
 * One remembered string, result, is shown as a label and is also the value of a text field. Two
 * buttons overwrite that string with fixed text, and typing in the field replaces it too. A
 * remembered switch state drives its own caption. Each widget is placed in a ConstraintLayout by
 * linking its reference to the parent or to sibling references. SomeText is a separate field with
 * its own state and an optional error look.
 */
package com.dorridex.sdek.v2.modules.experiments.testing.testactivity1

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.Button

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

/** The debug menu's screen for UI-test tools ([Test1ComposeScreen]); its back button ends it. */
class Test1ComposeActivity : BaseV2Activity() {

    /**
     * setContent wraps the screen in AppTheme and passes finish as the back callback, so tapping
     * the back image closes this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { Test1ComposeScreen(onBackPressed = ::finish) } }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Test1ComposeScreen(
    onBackPressed: () -> Unit = {},
) {
    // Shared by the result label, both buttons and the text field. It starts empty, so the label
    // shows nothing until a button is pressed or text is typed. remember keeps it across
    // recompositions only.
    var result by remember { mutableStateOf("") }
    // The switch starts checked, so the caption first reads as on.
    var isSwitchChecked by remember { mutableStateOf(true) }

    // Setting testTagsAsResourceId here lets test tags in this subtree be exposed as resource ids
    // to tools outside Compose.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        color = MaterialTheme.colors.background,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Each reference must be bound by exactly one constrainAs call below. The toggle's
            // reference comes from a second createRefs call.
            val (backBtn, result1, result2, coffeeBtn, whiskyBtn, inputText) = createRefs()
            val (toggle) = createRefs()
            val painter = painterResource(R.drawable.ic_tabler_arrow_left)
            // clickable comes before size and padding, so the whole 48dp box takes taps, while
            // 12dp padding on each side leaves a 24dp icon (48 - 2 × 12).
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onBackPressed.invoke()
                    }
                    .size(48.dp)
                    .padding(12.dp)
                    .constrainAs(backBtn) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .setTestTag("BackButton"),
            )
            // Only start and end are linked, so the header sits at the parent's top. Its 56dp top
            // padding puts the text below the 48dp back button.
            Text(
                "The Result (20221124-3):", Modifier
                    .constrainAs(result1) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 16.dp, end = 16.dp)
                    .padding(bottom = 16.dp)
                    .padding(top = 56.dp),
                style = MaterialTheme.typography.subtitle2,
            )
            // Recomposes whenever result changes. Its top is linked to the header's top and its
            // start to the parent's start.
            Text(
                result, Modifier
                    .constrainAs(result2) {
                        start.linkTo(parent.start)
                        top.linkTo(result1.top)
                    }
                    .padding(start = 16.dp)
                    .setTestTag("ResultValue"),
                style = MaterialTheme.typography.subtitle1,
            )
            // The escaped dollar signs keep this text literal rather than string templates.
            // Pressing the button replaces whatever the field holds.
            Button(
                onClick = { result = "Я кофе, {\${{\"{\$--ё}\"--'ё}'-984!!!}" },
                Modifier
                    .constrainAs(coffeeBtn) {
                        start.linkTo(parent.start)
                        top.linkTo(result1.bottom)
                    }
                    .padding(16.dp)
                    .setTestTag("CoffeeButton"),
            ) {
                Text("Нажмите меня чтобы узнать кофе", Modifier)
                Image(
                    painter = painterResource(R.drawable.ic_tabler_coffee),
                    contentDescription = null,
                    Modifier
                        .padding(16.dp)
                        .size(16.dp),
                )
            }
            // Linked under the coffee button with the same start edge, it overwrites result with
            // its own fixed text.
            Button(
                onClick = { result = "Я виски, ± ของ{͇̿   ̿ ̿ ̿'̿'\\̵͇̿̿\\з= ( ▀ ͜͞ʖ ▀) =ε/̵͇̿̿/’̿’̿ ̿ ̿ ̿ ̿  ̿ }" },
                Modifier
                    .constrainAs(whiskyBtn) {
                        start.linkTo(coffeeBtn.start)
                        top.linkTo(coffeeBtn.bottom)
                    }
                    .setTestTag("WhiskeyButton"),
            ) {
                Text("Нажмите меня чтобы узнать виски", Modifier)
            }

            // The field and the buttons write the same state, so edits here show in the result
            // label and are lost when a button is pressed. The semantics block sets
            // testTagsAsResourceId to false for this node.
            TextField(
                value = result,
                onValueChange = {
                    result = it
                },
                modifier = Modifier
                    .constrainAs(inputText) {
                        start.linkTo(coffeeBtn.start)
                        top.linkTo(whiskyBtn.bottom)
                    }
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = false },
                label = { Text(text = "Input field") },
            )

            // The toggle row hangs below the input field, and its start edge is linked to the
            // field's start.
            Row(modifier = Modifier
                .constrainAs(toggle) {
                    start.linkTo(inputText.start)
                    top.linkTo(inputText.bottom)
                }
                .padding(top = 24.dp)
                .padding(start = 16.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically // Vertically align the Text and Switch in same line
                ) {
                    // weight(1f) lets the caption take the width the switch leaves, which pushes
                    // the switch to the row's end. The caption text follows isSwitchChecked.
                    Text("Нажми тоггл, сейчас он ${if (isSwitchChecked) " (ВКЛ) " else " (ВЫКЛ)"}",
                        modifier = Modifier
                            .weight(1f)
                    )
                    // Writing the new value to isSwitchChecked recomposes the row, so the caption
                    // and the switch stay in step.
                    Switch(
                        checked = isSwitchChecked,
                        onCheckedChange = {
                            isSwitchChecked = it
                        },
                        Modifier
                            .setTestTag("MyToggle"),
                    )
                }

        }
    }
}

/**
 * Keeps its own text state, starting from preset text and independent of Test1ComposeScreen. The
 * isError parameter decides whether the trailing error icon and the caption are drawn.
 */
@Composable
fun SomeText(isError: Boolean = false) {
    var enteredText by remember {
        mutableStateOf("Какой-то текст")
    }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = enteredText,
            onValueChange = {
                enteredText = it
            },
            Modifier.fillMaxWidth(),
            label = {
                Text("My text field")
            },
            trailingIcon = {
                if (isError) Icon(
                    Icons.Filled.Error,
                    "error",
                    tint = MaterialTheme.colors.error
                )
            },
            isError = true,
        )
        // The caption appears only when the parameter is true, and it is indented 16dp.
        if (isError)
            Text(
                text = "Error message",
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp)
            )
    }
}
