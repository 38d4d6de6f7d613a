/*
 * Builds a catalog showcase of the secondary button. The public CdekSecondaryButtonExample draws
 * ComponentExampleContent, which lists three sections, one for each SecondaryButtonStyle. Each
 * section passes its style to ExampleSectionContent, which stacks six button rows: Default,
 * Placeholder and Progress states, each at Large and Medium size. Every row is drawn by the
 * private Example composable, and nothing here holds state.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.model.components.buttons.ButtonSize
import com.dorridex.sdek.core.model.components.buttons.ButtonState
import com.dorridex.sdek.core.model.components.buttons.secondary.SecondaryButtonStyle
import com.dorridex.sdek.core.ui.common.compose.SpacerHeight
import com.dorridex.sdek.core.ui.common.model.example.Example
import com.dorridex.sdek.core.ui.common.model.example.ExampleSection
import com.dorridex.sdek.core.ui.common.model.example.ExamplesContent
import com.dorridex.sdek.core.ui.components3.R
import com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.CdekSecondaryButton

/**
 * Renders one button with both arrow icons set, so every state and size is shown with its icon
 * layout. The no-op listener keeps clicks inert.
 */
@Composable
private fun Example(
    title: String = "Кнопка",
    style: SecondaryButtonStyle,
    state: ButtonState,
    size: ButtonSize
) {
    CdekSecondaryButton(
        label = title,
        onClick = {},
        style = style,
        state = state,
        size = size,
        leftIconId = R.drawable.ic_tabler_arrow_left,
        rightIconId = R.drawable.ic_tabler_arrow_right
    )
    // Separates stacked rows by 8 dp. The last row also gets this gap below it.
    SpacerHeight(8.dp)
}

/**
 * The default style lets the preview tool render this composable with no arguments, while
 * ComponentExampleContent passes each style explicitly.
 */
@Composable
@Preview(showBackground = true)
private fun ExampleSectionContent(
    style: SecondaryButtonStyle = SecondaryButtonStyle.Default
) {
    // Rows stack top to bottom and align to the start edge. The column fills the width so the rows
    // have the full width available.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are grouped by state, with Large before Medium. Each title spells its own state and
        // size, so every button labels itself.
        Example(
            style = style,
            state = ButtonState.Default,
            size = ButtonSize.Large,
            title = "Default, Large"
        )
        Example(
            style = style,
            state = ButtonState.Default,
            size = ButtonSize.Medium,
            title = "Default, Medium"
        )
        Example(
            style = style,
            state = ButtonState.Placeholder,
            size = ButtonSize.Large,
            title = "Placeholder, Large"
        )
        Example(
            style = style,
            state = ButtonState.Placeholder,
            size = ButtonSize.Medium,
            title = "Placeholder, Medium"
        )
        Example(
            style = style,
            state = ButtonState.Progress,
            size = ButtonSize.Large,
            title = "Progress, Large"
        )
        Example(
            style = style,
            state = ButtonState.Progress,
            size = ButtonSize.Medium,
            title = "Progress, Medium"
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun ComponentExampleContent() {
    // All three sections show the same code snippet string. They differ only in name and in the
    // style passed down.
    ExamplesContent(
        sections = listOf(
            ExampleSection(
                name = "Secondary Button Default",
                code = "CdekSecondaryButton()"
            ) {
                ExampleSectionContent(
                    style = SecondaryButtonStyle.Default
                )
            },
            ExampleSection(
                name = "Secondary Button Accented",
                code = "CdekSecondaryButton()"
            ) {
                ExampleSectionContent(
                    style = SecondaryButtonStyle.Accented
                )
            },
            ExampleSection(
                name = "Secondary Button Danger",
                code = "CdekSecondaryButton()"
            ) {
                ExampleSectionContent(
                    style = SecondaryButtonStyle.Danger
                )
            }
        )
    )
}

/**
 * This Example is the imported model type, not the private composable above. The named arguments
 * name and componentName match only the imported type, so the call resolves to it. This is the
 * only public declaration in the file.
 */
val CdekSecondaryButtonExample = Example(
    name = "Cdek Secondary Button Example",
    componentName = "Secondary Button",
) {
    ComponentExampleContent()
}
