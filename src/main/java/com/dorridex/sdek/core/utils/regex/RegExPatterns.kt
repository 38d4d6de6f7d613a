package com.dorridex.sdek.core.utils.regex

/** Patterns that the text fields' cleaning and formatting share. */
object RegExPatterns {
    /** Every character that is not a digit. */
    val nonDigits = Regex("[^0-9]")

    /** Every character that can't stand in a phone number: all but digits and '+'. */
    val nonPhoneNumberSymbols = Regex("[^0-9+]")
}
