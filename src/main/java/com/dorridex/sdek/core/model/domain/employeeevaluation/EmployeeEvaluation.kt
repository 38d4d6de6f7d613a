package com.dorridex.sdek.core.model.domain.employeeevaluation

/**
 * The employee who handed the order over, to be rated: [title] names them, [timer] is the hours
 * left to rate (null when unknown).
 */
data class EmployeeEvaluation(
    val title: String,
    val timer: Int?
)
