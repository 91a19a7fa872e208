/*
 * Static file helpers built around an apk folder under the app's external cache. They write a byte
 * array to a path, read a file back into bytes, copy files by channel transfer or by stream,
 * resolve names inside the apk folder and delete its entries. Most methods print stack traces on
 * failure and return null or nothing. copyFileStream and writeStreamToFile pass IOException to the
 * caller instead, and copyFileStream hands its work to writeStreamToFile.
 */
package org.welnovel.ui.moment.messenger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

import android.annotation.SuppressLint;

import org.welnovel.messenger.ApplicationLoader;

public class FileUtils {
    /**
     * The path is fixed when the class loads, so ApplicationLoader.applicationContext must already be set
     * by the first use of FileUtils.
     */
    private static String apkDir = new StringBuilder()
            .append(ApplicationLoader.applicationContext.getExternalCacheDir().getAbsolutePath()).append(File.separator).append("apk").toString();

    /**
     * 将字节写入文件
     */
    public static File writeBytesToFile(byte[] bytes, String filePath) {
        // Returns the File on success. Any exception sets the result to null after closing
        // whichever streams were opened, so callers must check for null. An existing file at the
        // path is overwritten, not appended to.
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            // Closing the buffered stream flushes its buffered bytes and closes the underlying
            // file stream as well.
            bufferedOutputStream.close();
            fileOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            file = null;
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception ex2) {
                    ex.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ex3) {
                    ex.printStackTrace();
                }
            }
        }

        return file;
    }

    /**
     * 清空所有下载下来的apk包
     */
    public static void clearApkDir() {
        // Deletes each entry directly under the apk folder. File.delete does not remove non-empty
        // subdirectories, and deletes that fail are ignored.
        File dirFile = new File(apkDir);
        if (dirFile.exists()) {
            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * FileChannel transfer Copy file
     *
     * @param fromFile Source file
     * @param toFile   Target file
     */
    public static void copyFileChannel(File fromFile, File toFile) {
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(fromFile).getChannel();
            out = new FileOutputStream(toFile).getChannel();
            // Copies in.size() bytes, starting at position 0, into the target channel. Opening the
            // FileOutputStream has already truncated any existing target.
            out.transferFrom(in, 0, in.size());
        } catch (FileNotFoundException e) {
            // Errors are printed, not rethrown, so the method returns normally even when the copy
            // did not happen.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * IO copy file
     *
     * @param fromFile Source file
     * @param toFile   Target file
     */
    @SuppressLint("NewApi")
    public static void copyFileStream(File fromFile, File toFile) throws IOException {
        // try-with-resources closes the source stream even when writing fails, and the IOException
        // still reaches the caller.
        try (InputStream in = new FileInputStream(fromFile)) {
            writeStreamToFile(in, toFile);
        }
    }

    /**
     * IO The way writing file stream to file
     *
     * @param input     source
     * @param desFile   target
     * @throws IOException
     */
    public static void writeStreamToFile(InputStream input, File desFile)
            throws IOException {
        // An existing target is removed first, and the result of delete is ignored.
        if (desFile.exists()) {
            desFile.delete();
        }
        FileOutputStream out = new FileOutputStream(desFile);
        try {
            // 1024 << 2 gives a 4096-byte buffer.
            byte[] buffer = new byte[1024 << 2];
            int len = 0;
            // The loop ends only when read returns -1. A zero-length read writes nothing and the
            // loop continues.
            while ((len = input.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Runs even after a failed copy: it flushes, asks the OS through getFD().sync() to
            // push the data to the device while ignoring sync errors, then closes.
            out.flush();
            try {
                out.getFD().sync();
            } catch (IOException e) {
            }
            out.close();
        }
    }

    /**
     * 获取文件的字节数组
     */
    public static byte[] readFileBytes(String filePath) {
        // Reads the whole file into memory in 1024-byte chunks. bytes is only set after the loop
        // completes, so a file that cannot be opened or read yields null.
        File file = new File(filePath);
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] buffer = null;
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            buffer = new byte[1024];
            int len = 0;
            while ((len = fileInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * 获取apk文件
     */
    public static File getApkFile(String url) {
        // Creates the apk folder if needed and ignores the result of mkdirs. It returns a File
        // inside that folder named by the argument without creating the file. Separators in the
        // argument point into subfolders.
        File dirFile = new File(apkDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dirFile, url);
    }
}
