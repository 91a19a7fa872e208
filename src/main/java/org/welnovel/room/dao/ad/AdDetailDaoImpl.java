package org.welnovel.room.dao.ad;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of {@link AdDetailDao}, which declares no queries.
 */
public final class AdDetailDaoImpl implements AdDetailDao {
    private final RoomDatabase __db;

    public AdDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
