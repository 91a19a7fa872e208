package org.welnovel.room.dao.ad;

import androidx.room.Dao;

/**
 * The ad_intro table (nothing in the app queries it yet).
 */
@Dao
public interface AdIntroDao {
}
