package com.dorridex.sdek.core.model.components.buttons

/**
 * Interaction state of a button. Pressed is set by the button itself while held; Placeholder and
 * Progress make it unclickable and show a placeholder label or a progress indicator instead.
 */
enum class ButtonState {
    Default, Pressed, Placeholder, Progress
}
