package org.welnovel.room.dao.push;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.welnovel.room.model.push.InteriorPush;

/**
 * The in-app push windows.
 */
@Dao
public interface InteriorPushDao {

    @Insert
    void insert(InteriorPush... interiorPush);

    @Query("UPDATE interior_push SET sleep_time = :sleepTime WHERE send_time = :sendTime")
    void updateSleepTime(int sleepTime, int sendTime);

    @Query("UPDATE interior_push SET receive_time = :pongTime WHERE send_time = :sendTime")
    void updateReceiveTime(int pongTime, int sendTime);

    /** The push whose window (send_time to send_time + sleep_time) holds the time, or null. */
    @Query("SELECT * FROM interior_push WHERE :time >= send_time AND :time <= (send_time + sleep_time) LIMIT 1")
    InteriorPush findActivePush(int time);
}
