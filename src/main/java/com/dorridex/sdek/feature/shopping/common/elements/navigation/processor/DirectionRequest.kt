package com.dorridex.sdek.feature.shopping.common.elements.navigation.processor

import com.ramcosta.composedestinations.spec.Direction

/**
 * A navigation asked for by a screen: where to go ([direction]) and how the back stack changes on
 * the way ([modifier]; none is a plain navigate).
 */
data class DirectionRequest(
    val direction: Direction,
    val modifier: DirectionRequestModifier? = null,
) {
    companion object {
        /** No navigation; the handler skips this very instance. */
        val NULL = DirectionRequest(direction = Direction(""))
    }
}
