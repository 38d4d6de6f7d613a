package com.dorridex.sdek.core.model.domain.employeeevaluation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The server's form for rating the employee of an order; [expired] once rating time is over. */
@Parcelize
data class EvaluationForm(
    val title: String,
    val secondTitle: String,
    val thirdTitle: String,
    val criteria: List<Criteria>,
    val isTipsAvailable: Boolean,
    val expired: Boolean
) : Parcelable
