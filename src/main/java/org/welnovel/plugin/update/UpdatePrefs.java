package org.welnovel.plugin.update;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 插件热更新进度存储类
 */
public class UpdatePrefs {
    /**
     * All progress values are kept in this one private preferences file, and clear2 wipes every
     * key in it.
     */
    private static final String PREFS_NAME = "plugin_update";
    private final SharedPreferences prefs;
    private final Object lock = new Object();

    // SharedPreferences 的 key 名
    private static final String KEY_ZIP_NAME = "plugin-zip";
    private static final String KEY_DOWNLOAD_SIZE = "plugin-download-size";
    private static final String KEY_TOTAL_SIZE = "plugin-total-size";

    // 静态缓存的 SharedPreferences
    private static volatile SharedPreferences instance = null;

    // 私有构造方法，初始化 SharedPreferences
    private UpdatePrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UpdatePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdatePrefs.class) {
                if (instance == null) {
                    instance = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return new UpdatePrefs(context);
    }

    // 删除所有 SharedPreferences 数据
    public void clear2() {
        synchronized (lock) {
            // commit writes synchronously, so the wipe is on disk before the method returns.
            prefs.edit().clear().commit();
        }
    }

    // 获取已下载的字节数, 获取失败返回0
    public long getDownloadSize() {
        synchronized (lock) {
            return prefs.getLong(KEY_DOWNLOAD_SIZE, 0L);
        }
    }

    // 获取总下载字节数，获取失败返回0
    public long getTotalSize() {
        synchronized (lock) {
            return prefs.getLong(KEY_TOTAL_SIZE, 0L);
        }
    }

    // 获取 ZIP 文件名，获取失败返回空字符串
    public String getZipName() {
        synchronized (lock) {
            return prefs.getString(KEY_ZIP_NAME, "");
        }
    }

    // 累加下载字节数
    public void addDownloadSize(final long size) {
        // The stored count grows by size. For example, 4096 already stored plus a 1024 chunk
        // stores 5120.
        synchronized (UpdatePrefs.class) {
            long downloadSize = getDownloadSize();
            prefs.edit().putLong(KEY_DOWNLOAD_SIZE, downloadSize + size).commit();
        }
    }

    // 设置总下载字节数
    public void setTotalSize(final long downloadSize) {
        synchronized (lock) {
            prefs.edit().putLong(KEY_TOTAL_SIZE, downloadSize).commit();
        }
    }

    // 设置 ZIP 文件名
    public void setZipName(final String zipName) {
        synchronized (lock) {
            prefs.edit().putString(KEY_ZIP_NAME, zipName).commit();
        }
    }
}
