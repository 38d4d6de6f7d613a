/*
 * Carries a message to show and whether it marks an error.
 */
package com.dorridex.sdek.v2.modules.core.domain.actions

data class ShowMessageAction(
    val message: String,
    val isError: Boolean = false
)
