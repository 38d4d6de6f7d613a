package com.dorridex.sdek.core.app.resources

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Gives non-UI code the app's strings without holding a Context itself.
 */
open class ResourcesProvider @Inject constructor(private val context: Context) {

    /** The string [id], formatted with [formatArgs] when any are given. */
    open fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)
}
