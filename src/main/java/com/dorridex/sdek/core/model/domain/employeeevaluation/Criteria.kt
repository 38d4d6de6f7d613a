package com.dorridex.sdek.core.model.domain.employeeevaluation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One thing the user can blame when rating an employee below five stars. */
@Parcelize
data class Criteria(val id: String, val title: String) : Parcelable
