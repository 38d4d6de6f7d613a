/*
 * Registers a snackbar entry for the example gallery and draws one sample snackbar for each style:
 * Info, Success and Error. CdekCnackbarExample wraps ComponentExampleContent, which is also an IDE
 * preview. Each section calls the private Example composable with its style.
 */
package com.dorridex.sdek.core.ui.components3.atomic.snackbar.example

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarData
import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarStyle
import com.dorridex.sdek.core.ui.common.model.example.Example
import com.dorridex.sdek.core.ui.common.model.example.ExampleSection
import com.dorridex.sdek.core.ui.common.model.example.ExamplesContent
import com.dorridex.sdek.core.ui.components3.R
import com.dorridex.sdek.core.ui.components3.atomic.snackbar.CdekSnackbar

val CdekCnackbarExample = Example(
    name = "Cdek Snackbar Example",
    componentName = "Toast / Shackbar",
) { ComponentExampleContent() }

@Preview
@Composable
fun ComponentExampleContent() {
    // Every section shows the same code label, so sections differ only by name and style.
    ExamplesContent(
        listOf(
            ExampleSection(
                name = "Info",
                code = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Info) },
            ExampleSection(
                name = "Success",
                code = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Success) },
            ExampleSection(
                name = "Error",
                code = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Error) },
        ),
    )
}

/**
 * Title, message, icons and the empty action are fixed, so the title reads "Info" even for the
 * Success and Error styles.
 */
@Composable
private fun Example(style: CdekSnackbarStyle) {
    CdekSnackbar(
        data = null,
        contentData = CdekSnackbarData(
            title = "Info",
            message = "Description",
            style = style,
            iconId = R.drawable.ic_tabler_cash,
            actionIconId = R.drawable.ic_tabler_chevron_right,
            action = {},
        ),
    )
}
