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
    title = "Cdek Snackbar Example",
    group = "Toast / Shackbar",
) { ComponentExampleContent() }

/**
 * The same content the catalogue entry above shows, also rendered in the IDE preview.
 */
@Preview
@Composable
fun ComponentExampleContent() {
    ExamplesContent(
        listOf(
            ExampleSection(
                title = "Info",
                exampleName = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Info) },
            ExampleSection(
                title = "Success",
                exampleName = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Success) },
            ExampleSection(
                title = "Error",
                exampleName = "CdekSnackbar()",
            ) { Example(CdekSnackbarStyle.Error) },
        ),
    )
}

@Composable
private fun Example(style: CdekSnackbarStyle) {
    CdekSnackbar(
        modifier = null,
        data = CdekSnackbarData(
            title = "Info",
            description = "Description",
            style = style,
            startIcon = R.drawable.ic_tabler_cash,
            endIcon = R.drawable.ic_tabler_chevron_right,
            onActionClick = {},
        ),
    )
}
