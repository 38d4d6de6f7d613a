package com.dorridex.sdek.v2.modules.orders.rating.ui.model

import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.data.model.CheckableWrapper
import com.dorridex.sdek.ui.rating.data.RatingMode

/** The employee rating screen: the form's texts and what the user chose so far. */
data class RatingViewState(
    val mode: RatingMode,
    val title: String,
    val secondTitle: String,
    val thirdTitle: String,
    val rating: Float = 0f,
    val criteriaTitle: String,
    val criteriaList: List<CheckableWrapper<Criteria>>,
    val comment: String = "",
    val commentHint: String,
    val isTipsAvailable: Boolean,
    val tipsTitle: String,
    val tips: Boolean = false,
    val isLoading: Boolean = false
)
