package org.welnovel.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testutil.AppTest.context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.room.dao.push.InteriorPushDao;
import org.welnovel.room.db.AppAuxiliaryDatabase;
import org.welnovel.room.model.push.InteriorPush;

import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class AppAuxiliaryDatabaseTest {

    @Test
    public void aPushIsActiveInsideItsWindow() throws Exception {
        // Room keeps queries off the main thread
        CompletableFuture.runAsync(() -> {
            InteriorPushDao dao = AppAuxiliaryDatabase.getInstance(context()).interiorPushDao();
            dao.insert(new InteriorPush(1000, null, 60), new InteriorPush(5000, null, 10));
            assertEquals(1000, (int) dao.findActivePush(1000).getSendTime());
            assertEquals(1000, (int) dao.findActivePush(1060).getSendTime());
            assertNull(dao.findActivePush(1061));
            assertNull(dao.findActivePush(999));

            dao.updateSleepTime(120, 1000);
            dao.updateReceiveTime(1030, 1000);
            InteriorPush push = dao.findActivePush(1100);
            assertEquals(120, (int) push.getSleepTime());
            assertEquals(1030, (int) push.getReceiveTime());
            assertEquals(2, dao.findActivePush(5005).getId());
        }).get();
    }
}
