package com.dorridex.sdek.core.ui.common.utils

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the element for UI tests and exposes the tag as a resource id, so tools that only see
 * the view hierarchy can find it too.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.setTestTag(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.testTag(tag)
