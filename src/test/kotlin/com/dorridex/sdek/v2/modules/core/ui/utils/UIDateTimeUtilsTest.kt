/*
 * Checks that formatCountdown pads seconds to two digits, leaves minutes uncapped (3600 gives
 * "60:00") and shows dashes for null.
 */
package com.dorridex.sdek.v2.modules.core.ui.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UIDateTimeUtilsTest {

    @Test
    fun formatCountdownPadsSecondsAndKeepsMinutesUncapped() {
        assertEquals("2:05", UIDateTimeUtils.formatCountdown(seconds = 125))
        assertEquals("60:00", UIDateTimeUtils.formatCountdown(seconds = 3600))
        assertEquals("--:--", UIDateTimeUtils.formatCountdown(seconds = null))
    }
}
