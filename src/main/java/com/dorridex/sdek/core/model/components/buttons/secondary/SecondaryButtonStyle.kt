package com.dorridex.sdek.core.model.components.buttons.secondary

/**
 * Colour style of a secondary button: neutral, brand-accented, or danger for destructive actions.
 */
enum class SecondaryButtonStyle {
    Default, Accented, Danger
}
