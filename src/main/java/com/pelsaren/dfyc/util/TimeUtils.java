/*
 * Formats a millisecond duration as clock text for display, for example the length of a picked
 * video.
 */
package com.pelsaren.dfyc.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour up. For example 65000 gives "01:05".
     */
    public static String formatDuration(long ms) {
        // A negative input is clamped to 0, and the integer division drops any part second, so
        // 65999 ms still gives 65 seconds.
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
