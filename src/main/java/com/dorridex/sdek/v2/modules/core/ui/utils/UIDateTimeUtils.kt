package com.dorridex.sdek.v2.modules.core.ui.utils

/**
 * Pure UI formatting utilities for date/time.
 */
object UIDateTimeUtils {

    /**
     * Formats a duration in seconds as minutes:SS for display in UI.
     * Returns "--:--" if the value is null.
     */
    fun formatCountdown(seconds: Long?): String {
        if (seconds == null) return "--:--"
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // Example: 125 gives "2:05"; minutes are not capped, so 3600 gives "60:00".
        return String.format("%d:%02d", minutes, remainingSeconds)
    }
}
