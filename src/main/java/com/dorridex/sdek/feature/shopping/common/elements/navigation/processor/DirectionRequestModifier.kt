package com.dorridex.sdek.feature.shopping.common.elements.navigation.processor

/**
 * Each variant needs its own branch in DirectionRequestHandler. That `when` has no else, so an
 * unhandled variant would silently do nothing.
 */
sealed interface DirectionRequestModifier {
    /**
     * If the goal is to move to the target screen ([DirectionRequest.direction]) from the previous one with deleting the current screen
     */
    object PopBackCurrentAndGo : DirectionRequestModifier

    /**
     * If the goal is to return to the target screen ([DirectionRequest.direction]) once and pop all behind screens
     */
    data class PopBack(val inclusive: Boolean) : DirectionRequestModifier

    /**
     * Allows to pop back stack to first screen instance
     *
     * Can be combined with [inclusive] property:
     * - `true` - will pop back stack to the screen below
     * - `false` - will pop back stack only to the first screen instance
     */
    data class PopUp(var inclusive: Boolean = false) : DirectionRequestModifier
}
