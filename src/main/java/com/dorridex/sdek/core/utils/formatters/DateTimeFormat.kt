package com.dorridex.sdek.core.utils.formatters

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The app's date and time formats, in the device's locale.
 */
object DateTimeFormat {
    /** Formats of a date without time. */
    object LocalDateValue {
        /** The locale's short form, e.g. 12/24/26. */
        fun shortStyle(date: LocalDate): String =
            DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(date)
    }
}
