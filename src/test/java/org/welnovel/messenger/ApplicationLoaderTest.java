package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.welnovel.messenger.okhttp.OkHttpClientProvider;
import org.welnovel.messenger.voip.NetworkConnectChangedReceiver;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLoaderTest {

    @Test
    public void onCreateRunsTheWholeStartPath() {
        ApplicationLoader app = (ApplicationLoader) RuntimeEnvironment.getApplication();
        assertEquals(app, ApplicationLoader.applicationContext);
        assertEquals(15000, OkHttpClientProvider.getClient().connectTimeoutMillis());
        assertEquals(15000, OkHttpClientProvider.getClient().readTimeoutMillis());
        assertEquals(NotificationsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        boolean connectivity = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            connectivity |= wrapper.broadcastReceiver instanceof NetworkConnectChangedReceiver
                    && wrapper.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE");
        }
        assertTrue(connectivity);

        // moments left "sending" by an earlier run are reset when the app starts
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("moments.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues row = new ContentValues();
        row.put("mid", 1);
        row.put("ispublish", 0);
        row.put("issending", 1);
        db.insert("momentdm", null, row);
        row.put("mid", 2);
        row.put("ispublish", 1);
        db.insert("momentdm", null, row);
        app.onCreate();
        try (Cursor cursor = db.rawQuery("select mid, issending from momentdm order by mid", null)) {
            cursor.moveToNext();
            assertEquals(0, cursor.getInt(1));
            cursor.moveToNext();
            assertEquals(1, cursor.getInt(1));
        }
        db.close();
    }
}
