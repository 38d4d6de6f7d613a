package com.dorridex.sdek.core.model.domain.order.cdek.domain

/**
 * The receiver's ID state as the how-to-receive widget needs it. No line of the build reads a
 * value of it, so it names none yet.
 */
enum class CdekId4Action
