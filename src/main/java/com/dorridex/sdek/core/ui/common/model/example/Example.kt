package com.dorridex.sdek.core.ui.common.model.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/**
 * A UI-kit component's entry in the components catalog: its [name], the kit's [componentName]
 * and [componentDescription], and the [componentContent] that shows it.
 */
class Example(
    val name: String,
    val componentName: String,
    val componentDescription: String = "",
    val componentContent: @Composable () -> Unit,
)

/** One variant of a component in its example: [name], the [code] that makes it, and its [content]. */
class ExampleSection(
    val name: String,
    val code: String,
    val content: @Composable () -> Unit,
)

/** An example's [sections] one under the other, each with its name and code. */
@Composable
fun ExamplesContent(sections: List<ExampleSection>) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        sections.forEach { section ->
            Text(text = section.name, style = MaterialTheme.typography.titleSmall)
            Text(text = section.code, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            section.content()
        }
    }
}

/** The catalog's measures. */
object ComponentCatalogTokens {
    /** Around the content of a catalog screen. */
    val contentPaddings = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
}
