package org.welnovel.room.dao.ad;

import androidx.room.Dao;

/**
 * The ad_device table (nothing in the app queries it yet).
 */
@Dao
public interface AdDeviceDao {
}
