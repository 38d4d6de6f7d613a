package com.dorridex.sdek.core.ui

import java.util.Locale

/** Locale checks for texts and hints that only apply to some languages. */
object LocaleUtils {
    /** True when the device's default locale language is Russian. */
    fun isRussianLocaleLanguage(): Boolean = Locale.getDefault().language == "ru"
}
