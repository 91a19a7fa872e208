package org.welnovel.plugin.update.protocol;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.welnovel.messenger.FileLog;
import org.welnovel.plugin.update.PluginUpdateManager;
import org.welnovel.plugin.update.UpdatePrefs;
import org.welnovel.plugin.update.connection.SecureConnectionManager;

/**
 * The plug-in update protocol. Every packet is a 4-byte protocol id and its data (big-endian):
 * <ul>
 *   <li>1 session: asked with no data; answered with the session id (8 bytes)</li>
 *   <li>2 version: asked with no data; answered with force flag (1), size (8), zip name (2 + UTF-8)</li>
 *   <li>3 file: asked with the offset (8); answered with blocks: offset (8), length (4), bytes</li>
 *   <li>4 hash: asked with no data; answered with the zip's SHA-256 (32 bytes)</li>
 *   <li>5 complete: told with no data once the zip checks out; answered with no data</li>
 *   <li>0 error: code (4), message (2 + UTF-8)</li>
 * </ul>
 * The zip goes to files/plugin/, and the download's progress is kept in {@link UpdatePrefs}.
 */
public class PluginUpdateHandler {

    private final Context context;
    private long sessionId;

    public PluginUpdateHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    private static void send(int protocolId, byte[] data) {
        SecureConnectionManager.getInstance().sendData(ByteBuffer.allocate(4 + data.length).putInt(protocolId).put(data).array());
    }

    private static String readString(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getShort() & 0xffff];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private UpdatePrefs prefs() {
        return UpdatePrefs.getInstance(context);
    }

    private File zipFile(String name) {
        File dir = new File(context.getFilesDir(), "plugin");
        dir.mkdirs();
        return new File(dir, name);
    }

    public void requestSession() {
        send(1, new byte[0]);
    }

    public void handleError(ByteBuffer content) {
        int code = content.getInt();
        FileLog.error("plugin update error " + code + ": " + readString(content));
        SecureConnectionManager.getInstance().cleanup();
    }

    public void handleSessionResponse(ByteBuffer content) {
        sessionId = content.getLong();
        FileLog.info("plugin update session " + sessionId);
        send(2, new byte[0]);
    }

    /** Resumes a download of the same zip from the stored size; a new zip starts over. */
    public void handleVersionResponse(ByteBuffer content) {
        boolean force = content.get() != 0;
        long totalSize = content.getLong();
        String zipName = readString(content);
        PluginUpdateManager.getInstance().setForceUpdate(force);
        UpdatePrefs prefs = prefs();
        if (zipName.equals(prefs.getZipName()) && prefs.getTotalSize() == totalSize) {
            if (prefs.getDownloadSize() >= totalSize) {
                FileLog.info("plugin " + zipName + " is up to date");
                SecureConnectionManager.getInstance().disconnectCurrent();
                return;
            }
        } else {
            prefs.clear2();
            zipFile(zipName).delete();
            prefs.setZipName(zipName);
            prefs.setTotalSize(totalSize);
        }
        send(3, ByteBuffer.allocate(8).putLong(prefs.getDownloadSize()).array());
    }

    public void handleFileBlock(ByteBuffer content) {
        long offset = content.getLong();
        byte[] block = new byte[content.getInt()];
        content.get(block);
        UpdatePrefs prefs = prefs();
        try (RandomAccessFile file = new RandomAccessFile(zipFile(prefs.getZipName()), "rw")) {
            file.seek(offset);
            file.write(block);
        } catch (Exception e) {
            FileLog.error("plugin block not written", e);
            SecureConnectionManager.getInstance().cleanup();
            return;
        }
        prefs.addDownloadSize(block.length);
        if (prefs.getDownloadSize() >= prefs.getTotalSize()) {
            send(4, new byte[0]);
        }
    }

    /** A zip whose hash differs is dropped with its progress, so the next check downloads it again. */
    public void handleHashCheck(ByteBuffer content) {
        byte[] expected = new byte[32];
        content.get(expected);
        UpdatePrefs prefs = prefs();
        File zip = zipFile(prefs.getZipName());
        try (FileInputStream in = new FileInputStream(zip)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            if (Arrays.equals(expected, digest.digest())) {
                send(5, new byte[0]);
                return;
            }
        } catch (Exception e) {
            FileLog.error("plugin hash not checked", e);
        }
        FileLog.warn("plugin " + prefs.getZipName() + " hash mismatch");
        zip.delete();
        prefs.clear2();
        SecureConnectionManager.getInstance().disconnectCurrent();
    }

    public void handleDownloadComplete(ByteBuffer content) {
        FileLog.info("plugin " + prefs().getZipName() + " downloaded");
        SecureConnectionManager.getInstance().disconnectCurrent();
    }
}
