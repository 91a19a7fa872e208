package org.welnovel.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.welnovel.room.dao.ad.AdDetailDao;
import org.welnovel.room.dao.ad.AdDeviceDao;
import org.welnovel.room.dao.ad.AdIntroDao;
import org.welnovel.room.dao.ad.AdReportDao;
import org.welnovel.room.dao.push.InteriorPushDao;
import org.welnovel.room.model.push.InteriorPush;

/**
 * The app's auxiliary database (in-app push windows and the ad tables); Room's generated
 * AppAuxiliaryDatabase_Impl is its implementation.
 */
@Database(entities = {InteriorPush.class}, version = 4, exportSchema = false)
public abstract class AppAuxiliaryDatabase extends RoomDatabase {

    private static final String NAME = "app_auxiliary.db";
    private static volatile AppAuxiliaryDatabase instance;

    public static AppAuxiliaryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppAuxiliaryDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppAuxiliaryDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract InteriorPushDao interiorPushDao();

    public abstract AdDeviceDao adDeviceDao();

    public abstract AdIntroDao adIntroDao();

    public abstract AdDetailDao adDetailDao();

    public abstract AdReportDao adReportDao();
}
