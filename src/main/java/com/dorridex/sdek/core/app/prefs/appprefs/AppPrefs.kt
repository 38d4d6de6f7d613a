package com.dorridex.sdek.core.app.prefs.appprefs

import android.content.Context
import javax.inject.Inject

/**
 * The app's own small settings, kept in one SharedPreferences file.
 */
class AppPrefs @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** Stores [value] under [key]. */
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The value stored under [key], or null when none was stored. */
    fun getBoolean(key: String): Boolean? =
        if (prefs.contains(key)) prefs.getBoolean(key, false) else null
}
