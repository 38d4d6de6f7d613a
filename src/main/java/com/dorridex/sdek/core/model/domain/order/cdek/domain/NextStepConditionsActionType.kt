package com.dorridex.sdek.core.model.domain.order.cdek.domain

/**
 * What the how-to-send-or-receive widget's action does next. No line of the build reads a value
 * of it, so it names none yet.
 */
enum class NextStepConditionsActionType
