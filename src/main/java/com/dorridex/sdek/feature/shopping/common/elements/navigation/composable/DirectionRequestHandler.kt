/*
 * Carries out a DirectionRequest on a DestinationsNavigator. The NULL request does nothing, and a
 * request with no modifier is a plain navigate. Each modifier kind picks its own sequence: pop
 * then navigate, pop only, or navigate with popUpTo.
 */
package com.dorridex.sdek.feature.shopping.common.elements.navigation.composable

import com.dorridex.sdek.feature.shopping.common.elements.navigation.processor.DirectionRequest
import com.dorridex.sdek.feature.shopping.common.elements.navigation.processor.DirectionRequestModifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

object DirectionRequestHandler {
    /**
     * Allows to call [DestinationsNavigator] functions, by transferred [DirectionRequest]
     */
    fun handle(directionRequest: DirectionRequest, navigator: DestinationsNavigator) {
        when {
            // NULL is matched by reference and checked first, so the sentinel is never passed to
            // navigate.
            directionRequest === DirectionRequest.NULL -> Unit

            directionRequest.modifier == null -> navigator.navigate(
                direction = directionRequest.direction,
            )

            directionRequest.modifier is DirectionRequestModifier.PopBackCurrentAndGo -> {
                // Popping first removes the current screen, so the target is pushed on top of the
                // previous screen instead of the current one.
                navigator.popBackStack()
                navigator.navigate(directionRequest.direction)
            }

            directionRequest.modifier is DirectionRequestModifier.PopBack -> {
                // No navigate happens here: the stack is only popped back to an existing entry
                // with the target route, and inclusive also removes that entry.
                navigator.popBackStack(directionRequest.direction.route, directionRequest.modifier.inclusive)
            }

            directionRequest.modifier is DirectionRequestModifier.PopUp -> {
                navigator.navigate(directionRequest.direction) {
                    // Clears every entry above the earlier instance of the target route, and with
                    // inclusive that instance too, so only the new one remains.
                    popUpTo(directionRequest.direction.route) {
                        inclusive = directionRequest.modifier.inclusive
                    }
                }
            }
        }
    }
}
