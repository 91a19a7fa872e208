package org.welnovel.messenger;

import java.util.TimeZone;

/**
 * The device's time zone and its offset from UTC, read once and kept.
 */
public class LocalTimeCache {

    private static volatile LocalTimeCache instance;

    private final TimeZone timeZone = TimeZone.getDefault();

    public static LocalTimeCache getInstance() {
        if (instance == null) {
            synchronized (LocalTimeCache.class) {
                if (instance == null) {
                    instance = new LocalTimeCache();
                }
            }
        }
        return instance;
    }

    public int getOffsetSeconds(long timeMillis) {
        return timeZone.getOffset(timeMillis) / 1000;
    }
}
