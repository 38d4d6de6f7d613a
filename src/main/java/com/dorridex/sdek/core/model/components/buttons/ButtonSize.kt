/*
 * Two button sizes are offered: Large and Medium.
 */
package com.dorridex.sdek.core.model.components.buttons

enum class ButtonSize {
    Large, Medium
}
