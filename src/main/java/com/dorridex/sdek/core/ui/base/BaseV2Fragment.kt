package com.dorridex.sdek.core.ui.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's newer fragments: the hosting activity asks it first about the back button.
 */
abstract class BaseV2Fragment : Fragment() {
    /** True when the fragment consumed the back press; false lets the activity close. */
    open fun onBackPressed(): Boolean = false
}
