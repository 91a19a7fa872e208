package org.welnovel.ui.moment.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void apkFilesAreWrittenCopiedReadAndCleared() throws Exception {
        File apk = FileUtils.getApkFile("update.apk");
        File dir = new File(AppTest.context().getExternalCacheDir(), "apk");
        assertEquals(new File(dir, "update.apk"), apk);
        assertTrue(dir.isDirectory());

        byte[] bytes = "package bytes".getBytes("UTF-8");
        assertEquals(apk, FileUtils.writeBytesToFile(bytes, apk.getPath()));
        assertArrayEquals(bytes, FileUtils.readFileBytes(apk.getPath()));

        File channelCopy = new File(dir, "copy1.apk");
        FileUtils.copyFileChannel(apk, channelCopy);
        assertArrayEquals(bytes, FileUtils.readFileBytes(channelCopy.getPath()));
        File streamCopy = new File(dir, "copy2.apk");
        FileUtils.writeBytesToFile(new byte[100], streamCopy.getPath());
        FileUtils.copyFileStream(apk, streamCopy); // replaces what was there
        assertArrayEquals(bytes, FileUtils.readFileBytes(streamCopy.getPath()));
        File fromStream = new File(dir, "copy3.apk");
        FileUtils.writeStreamToFile(new ByteArrayInputStream(new byte[10000]), fromStream);
        assertEquals(10000, fromStream.length());

        FileUtils.clearApkDir();
        assertEquals(0, dir.listFiles().length);
        assertFalse(apk.exists());

        // failures give null
        assertNull(FileUtils.writeBytesToFile(bytes, new File(dir, "missing/x.apk").getPath()));
        assertNull(FileUtils.readFileBytes(apk.getPath()));
    }
}
