package org.welnovel.room.dao.ad;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of {@link AdIntroDao}, which declares no queries.
 */
public final class AdIntroDaoImpl implements AdIntroDao {
    private final RoomDatabase __db;

    public AdIntroDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
