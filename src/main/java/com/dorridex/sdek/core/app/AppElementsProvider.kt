package com.dorridex.sdek.core.app

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper

/**
 * Lets callers obtain the ErrorsHelper that an implementer supplies.
 */
interface AppElementsProvider {
    fun errorsHelper(): ErrorsHelper
}
