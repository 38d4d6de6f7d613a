package com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.evaluationwidget

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** Test tag of the evaluation widget's card. */
const val EvaluationWidgetSemantics = "EvaluationWidget"

/** Shown over the evaluation widget while the rating form loads. */
@Composable
internal fun LoadingWidget() = CircularProgressIndicator()
