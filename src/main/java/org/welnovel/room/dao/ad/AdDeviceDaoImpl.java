package org.welnovel.room.dao.ad;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of {@link AdDeviceDao}, which declares no queries.
 */
public final class AdDeviceDaoImpl implements AdDeviceDao {
    private final RoomDatabase __db;

    public AdDeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
