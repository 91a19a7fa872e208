package org.welnovel.room.model.push;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An in-app push window: sent at send_time (unix seconds), shown until send_time + sleep_time,
 * answered at receive_time.
 */
@Entity(tableName = "interior_push")
public class InteriorPush {

    @ColumnInfo(name = "send_time")
    private final Integer sendTime;
    @ColumnInfo(name = "receive_time")
    private final Integer receiveTime;
    @ColumnInfo(name = "sleep_time")
    private final Integer sleepTime;
    @PrimaryKey(autoGenerate = true)
    private int id;

    public InteriorPush(Integer sendTime, Integer receiveTime, Integer sleepTime) {
        this.sendTime = sendTime;
        this.receiveTime = receiveTime;
        this.sleepTime = sleepTime;
    }

    public Integer getSendTime() {
        return sendTime;
    }

    public Integer getReceiveTime() {
        return receiveTime;
    }

    public Integer getSleepTime() {
        return sleepTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
