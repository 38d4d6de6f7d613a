package com.dorridex.sdek.core.ui

import java.util.Locale

/**
 * Questions about the device locale that change what the UI offers.
 */
object LocaleUtils {
    /** Whether the current default locale is in Russian. */
    fun isRussianLocaleLanguage(): Boolean = Locale.getDefault().language == "ru"
}
