package org.welnovel.room.dao.ad;

import androidx.room.Dao;

/**
 * The ad_report table (nothing in the app queries it yet).
 */
@Dao
public interface AdReportDao {
}
