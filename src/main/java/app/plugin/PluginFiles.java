/*
 * Hashes files with SHA-256 and returns the digest as raw bytes, hex or Base64. It also finds two
 * fixed files in the app's private files directory and hashes them. It copies content shared
 * through a Uri into a "shared" subfolder of that directory. hashFile is the common step: the two
 * plugin-specific methods call it and turn any failure into a logged null, while hashFileBase64
 * lets failures propagate.
 */
package app.plugin;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.io.FileUtils;
import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.Utilities;

public class PluginFiles {
    public static String hashFileBase64(File file) throws IOException, NoSuchAlgorithmException {
        // Encodes the digest as Base64 without line breaks, then passes the bytes through
        // Utilities.bytesToString.
        return Utilities.bytesToString(Base64.encodeToString(hashFile(file), Base64.NO_WRAP).getBytes());
    }
    
    public static byte[] hashFile(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // A missing file raises IOException, so the method never returns the digest of empty
        // input.
        if (file.exists()) {
            try (FileInputStream is = new FileInputStream(file)) {
                // Reads in 8192-byte chunks and feeds the digest only the first bytesRead bytes,
                // because the last read usually fills just part of the buffer.
                byte[] byteBuffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(byteBuffer)) != -1) {
                    digest.update(byteBuffer, 0, bytesRead);
                }
            }
        } else {
            throw new IOException("File does not exist: " + file.getAbsolutePath());
        }
        
        return digest.digest();
    }
    
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF keeps negative bytes at two digits, so -1 gives ff and not
            // ffffffff; a single digit such as 0x0a gets a leading zero.
            String hex1 = Integer.toHexString(0xFF & aByte);
            if (hex1.length() == 1) {
                hex.append('0');
            }
            hex.append(hex1);
        }
        return hex.toString();
    }
    
    public static File getPluginManagerFile() {
        return new File(ApplicationLoader.applicationContext.getFilesDir(), "pluginManager.apk");
    }
    
    public static byte[] hashPluginManager() {
        try {
            return PluginFiles.hashFile(PluginFiles.getPluginManagerFile());
        } catch (Exception e) {
            FileLog.error("calculate hash fail of plugin manager file", e);
            return null;
        }
    }
    
    public static File getPluginZipFile() {
        return new File(ApplicationLoader.applicationContext.getFilesDir(), "plugin-release.zip");
    }
    
    public static byte[] hashPluginZip() {
        try {
            return PluginFiles.hashFile(PluginFiles.getPluginZipFile());
        } catch (Exception e) {
            FileLog.error("calculate hash fail of plugin zip file", e);
            return null;
        }
    }
    
    public static String saveSharedFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        
        // 获取文件名
        String fileName = null;
        // The display name comes from the provider's DISPLAY_NAME column when present; query
        // errors are logged and the name stays null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex != -1) {
                    fileName = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            FileLog.error("Failed to get filename ", e);
        }
        
        // 获取MIME类型
        String mimeType = null;
        try {
            mimeType = context.getContentResolver().getType(uri);
        } catch (Exception ignored) {
        }
        
        // 生成默认文件名
        if (fileName == null) {
            // The fallback name uses the MIME subtype as its extension, so image/png gives
            // saved_<millis>.png; an unknown type gets .bin.
            String ext = mimeType != null && mimeType.contains("/")
                    ? "." + mimeType.substring(mimeType.indexOf("/") + 1)
                    : ".bin";
            fileName = "saved_" + System.currentTimeMillis() + ext;
        }
        // 只保留文件名部分，防止路径穿越
        fileName = new File(fileName).getName();
        
        // 读取并保存文件
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                // FileUtils creates the shared folder if it is missing and overwrites any file
                // with the same name.
                File outputFile = new File(context.getFilesDir() + "/shared", fileName);
                FileUtils.copyInputStreamToFile(inputStream, outputFile);
                return outputFile.getAbsolutePath();
            }
        } catch (Exception e) {
            FileLog.error("Failed to save file", e);
        }
        
        // Null means there was no Uri, no stream, or a failed copy.
        return null;
    }
    
}
