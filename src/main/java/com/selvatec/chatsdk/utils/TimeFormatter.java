/*
 * Converts an ISO-8601 timestamp carrying an offset or zone into the device's time zone and
 * formats it as hours and minutes, following the user's 12/24-hour setting.
 */
package com.selvatec.chatsdk.utils;

import android.content.Context;
import android.text.format.DateFormat;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimeFormatter {

    public static String asSimpleTime(Context context, String isoTime) {
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoTime);
        ZonedDateTime correctedTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());

        String pattern;
        // For a local time of 14:05 this gives 14:05 in 24-hour mode and 02:05 with the am/pm
        // marker in 12-hour mode.
        if (DateFormat.is24HourFormat(context)) {
            pattern = "HH:mm";
        } else {
            pattern = "hh:mm a";
        }

        return correctedTime.format(DateTimeFormatter.ofPattern(pattern));
    }
}
