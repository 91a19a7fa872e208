package org.welnovel.ui.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.voip.db.model.CallRequest;
import org.welnovel.ui.moment.db.dbmodel.AidDescComparator;
import org.welnovel.ui.moment.db.dbmodel.CommentDM;
import org.welnovel.ui.moment.db.dbmodel.CreateTimeDescAltComparator;
import org.welnovel.ui.moment.db.dbmodel.MomentFileDM;
import org.welnovel.ui.moment.db.dbmodel.SettingDM;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class MomentStorageTest {

    private static SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(AppTest.context().getDatabasePath("moments.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void schemaUpgradeResetsEveryAccountsMoments() {
        // the app's start opened the database at litepal.xml's version, with every model's table
        SQLiteDatabase db = open();
        ContentValues setting = new ContentValues();
        setting.put("uid", 7);
        setting.put("notview", "1,2");
        db.insert("settingdm", null, setting);
        assertEquals(-1, db.insert("settingdm", null, setting)); // one row per uid
        ContentValues call = new ContentValues();
        call.put("callid", 99L);
        db.insert("callrequest", null, call);
        // an older schema on disk
        db.setVersion(1);
        db.close();
        for (int account = 0; account < 5; account++) {
            AppTest.context().getSharedPreferences("moments" + account, Context.MODE_PRIVATE).edit()
                    .putInt("offset", 10).commit();
        }

        LitePal.initialize(ApplicationLoader.applicationContext);
        assertEquals(99L, LitePal.where("callId = ?", "99").findFirst(CallRequest.class).getCallId());
        SettingDM stored = LitePal.where("uid = ?", "7").findFirst(SettingDM.class);
        assertEquals("1,2", stored.getNotView());
        assertEquals(1, stored.getVisibleRange());

        for (int account = 0; account < 5; account++) {
            assertFalse(AppTest.context().getSharedPreferences("moments" + account, Context.MODE_PRIVATE).contains("offset"));
        }
    }

    @Test
    public void mediaFileIsFoundByPathThenStoredRowThenCache() throws Exception {
        File dir = AppTest.context().getExternalFilesDir("moments");
        MomentFileDM media = new MomentFileDM();
        media.setFileKey("k1");
        media.setFileName(new File(dir, "clip.mp4").getPath());
        media.setThumbnailFileKey("t1");
        media.setThumbnailFileKeyHash("th1");
        assertNull(media.getFileIfExist());
        assertNull(media.getLocalFileName());
        assertNull(media.getThumbFile());

        // the moments cache: key plus the file name's extension
        File cached = new File(dir, "k1.mp4");
        assertTrue(cached.createNewFile());
        assertEquals(cached, media.getFileIfExist());
        assertEquals(cached.getPath(), media.getLocalFileName());
        File thumb = new File(dir, "t1.mp4");
        assertTrue(thumb.createNewFile());
        assertEquals(thumb, media.getThumbFile());

        // a stored path for the key comes before the cache; the thumbnail's row is found by its hash
        File stored = new File(AppTest.context().getFilesDir(), "saved.mp4");
        assertTrue(stored.createNewFile());
        SQLiteDatabase db = open();
        ContentValues row = new ContentValues();
        row.put("key", "k1");
        row.put("path", stored.getPath());
        db.insert("momentlocalfiledm", null, row);
        row.put("key", "th1");
        db.insert("momentlocalfiledm", null, row);
        db.close();
        assertEquals(stored, media.getFileIfExist());
        assertEquals(stored.getPath(), media.getLocalFileName());
        assertEquals(stored, media.getThumbFile());

        // a row whose file is gone falls back to the cache
        assertTrue(stored.delete());
        assertEquals(cached, media.getFileIfExist());

        // the post's own path comes first
        File own = new File(media.getFileName());
        assertTrue(own.createNewFile());
        assertEquals(own, media.getFileIfExist());

        // a name without an extension finds nothing in the cache
        media.setFileName("noext");
        assertNull(media.getFileIfExist());

        media.setType(2);
        media.setVideoDuration("12");
        StringBuilder duration = new StringBuilder();
        media.getDuration(d -> {
            duration.append(d);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("12", duration.toString());
        assertTrue(media.isVideo());
        assertFalse(media.isAudio());
    }

    @Test
    public void commentsOrderNewestAndHighestFirst() {
        CommentDM a = new CommentDM(1, 300);
        CommentDM b = new CommentDM(3, 100);
        CommentDM c = new CommentDM(2, 200);
        List<CommentDM> comments = new ArrayList<>(Arrays.asList(a, b, c));
        comments.sort(new CreateTimeDescAltComparator<>());
        assertEquals(Arrays.asList(a, c, b), comments);
        comments.sort(new AidDescComparator<>());
        assertEquals(Arrays.asList(b, c, a), comments);
    }
}
