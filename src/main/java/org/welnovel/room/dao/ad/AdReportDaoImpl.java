package org.welnovel.room.dao.ad;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of {@link AdReportDao}, which declares no queries.
 */
public final class AdReportDaoImpl implements AdReportDao {
    private final RoomDatabase __db;

    public AdReportDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
