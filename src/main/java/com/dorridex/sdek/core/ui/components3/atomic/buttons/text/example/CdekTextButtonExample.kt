/*
 * Builds the showcase entry for the text button component. The exported value gives the catalog a
 * name, a description and a content lambda. That lambda renders three sections, one per
 * TextButtonStyle. Each section draws the same six buttons: Large and Medium sizes crossed with
 * the Default, Placeholder and Progress states.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.example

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
import com.dorridex.sdek.core.model.components.buttons.text.TextButtonStyle
import com.dorridex.sdek.core.ui.common.compose.SpacerHeight
import com.dorridex.sdek.core.ui.common.model.example.Example
import com.dorridex.sdek.core.ui.common.model.example.ExampleSection
import com.dorridex.sdek.core.ui.common.model.example.ExamplesContent
import com.dorridex.sdek.core.ui.components3.R
import com.dorridex.sdek.core.ui.components3.atomic.buttons.text.CdekTextButton

/**
 * The content lambda is stored here and only composed when the catalog shows this entry.
 */
val CdekTextButtonExample = Example (
    name = "Cdek Text Button Example",
    componentName = "Ghost Button",
    componentDescription = "В Android этот элемент называется TextButton, здесь сохраняем название из кита",
    componentContent = { ComponentExampleContent() }
)

@Composable
@Preview(showBackground = true)
private fun ComponentExampleContent() {
    // The three sections differ only in the style passed down and share the same code snippet.
    ExamplesContent(
        sections = listOf(
            ExampleSection("Ghost Button Default", code = "CdekTextButton()") { ExampleSectionContent(TextButtonStyle.Default) },
            ExampleSection("Ghost Button Accented", code = "CdekTextButton()") { ExampleSectionContent(TextButtonStyle.Accented) },
            ExampleSection("Ghost Button Danger", code = "CdekTextButton()") { ExampleSectionContent(TextButtonStyle.Danger) }
        )
    )
}

/**
 * The default style lets the preview render this section without arguments.
 */
@Composable
@Preview(showBackground = true)
private fun ExampleSectionContent(
    style: TextButtonStyle = TextButtonStyle.Default
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair fixes one size and state; two sizes times three states give the six buttons
        // below.
        val size1 = ButtonSize.Large; val state1 = ButtonState.Default
        val size2 = ButtonSize.Medium; val state2 = ButtonState.Default

        val size3 = ButtonSize.Large; val state3 = ButtonState.Placeholder
        val size4 = ButtonSize.Medium; val state4 = ButtonState.Placeholder

        val size5 = ButtonSize.Large; val state5 = ButtonState.Progress
        val size6 = ButtonSize.Medium; val state6 = ButtonState.Progress

        // The label of each button names the state and size it shows, so they can be told apart on
        // screen.
        Example("Default, Large", style, state1, size1)
        Example("Default, Medium", style, state2, size2)
        Example("Placeholder, Large", style, state3, size3)
        Example("Placeholder, Medium", style, state4, size4)
        Example("Progress, Large", style, state5, size5)
        Example("Progress, Medium", style, state6, size6)
    }
}

/**
 * Every button gets both arrow icons, so icon placement shows in every state and size.
 */
@Composable
private fun Example(
    text: String = "Кнопка",
    style: TextButtonStyle,
    state: ButtonState,
    size: ButtonSize,
) {
    // The click handler does nothing.
    CdekTextButton(
        text, {}, style = style, state = state,
        size = size, leftIconId = R.drawable.ic_tabler_arrow_left,
        rightIconId = R.drawable.ic_tabler_arrow_right
    )
    // Each button, including the last, is followed by an 8 dp gap, which spaces them in the
    // column.
    SpacerHeight(8.dp)
}
