/*
 * Tests that TimeFormatter.asSimpleTime shows a UTC timestamp in the default time zone and follows
 * the device's TIME_12_24 setting. The setting is written through the Robolectric context's
 * content resolver between the two assertions.
 */
package com.selvatec.chatsdk.utils

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {

    @Test
    fun asSimpleTimeFollowsTheDevice24HourSetting() {
        // Moscow is UTC+3 all year, so 15:05Z gives 18:05.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        // The US locale fixes the "PM" text expected in the 12-hour case.
        Locale.setDefault(Locale.US)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("18:05", TimeFormatter.asSimpleTime(context, "2024-03-01T15:05:00Z"))
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("06:05 PM", TimeFormatter.asSimpleTime(context, "2024-03-01T15:05:00Z"))
    }
}
