package com.dorridex.sdek.core.model.components.buttons.text

/**
 * Colour style of a text button: neutral, brand-accented, or danger for destructive actions.
 */
enum class TextButtonStyle {
    Default, Accented, Danger
}
