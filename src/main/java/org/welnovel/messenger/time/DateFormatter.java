package org.welnovel.messenger.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times (milliseconds) by one pattern.
 */
public class DateFormatter {

    private final SimpleDateFormat format;

    private DateFormatter(String pattern, Locale locale) {
        format = new SimpleDateFormat(pattern, locale);
    }

    public static DateFormatter getInstance(String pattern, Locale locale) {
        return new DateFormatter(pattern, locale);
    }

    public synchronized String format(Long time) {
        return format.format(new Date(time));
    }
}
