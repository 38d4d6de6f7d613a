package com.dorridex.sdek.core.ui.base

import androidx.fragment.app.Fragment

/**
 * Base of the newer fragments, which get the first say on a back press.
 */
abstract class BaseV2Fragment : Fragment() {
    /** Handles a back press; true when consumed, false to let the activity close as usual. */
    open fun onBackPressed(): Boolean = false
}
