package org.welnovel.messenger;

import android.util.Log;

import com.jalvivo.mh.webapps.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: each line goes to logcat and, once the app has started, to the day's file under
 * the app's files folder (logs/).
 */
public class FileLog {

    private static final String TAG = "messenger";
    private static volatile FileLog instance;

    /** Receives the web-app SDK's log lines. */
    public static final Logger.LoggerProxy loggerProxy = (tag, message) -> getInstance().write("D", tag + ": " + message);

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    public static FileLog getInstance() {
        if (instance == null) {
            synchronized (FileLog.class) {
                if (instance == null) {
                    instance = new FileLog();
                }
            }
        }
        return instance;
    }

    /** The app's log folder, or null before the app has a context. */
    public File getLogsDir() {
        try {
            File dir = new File(ApplicationLoader.applicationContext.getFilesDir(), "logs");
            dir.mkdirs();
            return dir;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Where native crash dumps go, or null before the app has a context. */
    public String getCrashDumpDir() {
        File logs = getLogsDir();
        return logs == null ? null : new File(logs, "crash").getAbsolutePath();
    }

    private synchronized void write(String level, String message) {
        File dir = getLogsDir();
        if (dir == null) {
            return;
        }
        Date now = new Date();
        try (FileWriter writer = new FileWriter(new File(dir, dayFormat.format(now) + ".txt"), true)) {
            writer.write(timeFormat.format(now) + " " + level + "/" + TAG + ": " + message + "\n");
        } catch (Exception ignore) {
        }
    }

    private static String withStack(String message, Throwable e) {
        if (e == null) {
            return message;
        }
        StringWriter stack = new StringWriter();
        e.printStackTrace(new PrintWriter(stack));
        return message == null ? stack.toString() : message + "\n" + stack;
    }

    public static void debug(String message) {
        Log.d(TAG, message);
        getInstance().write("D", message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
        getInstance().write("I", message);
    }

    public static void log(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
        getInstance().write("W", message);
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void error(Throwable e) {
        error(null, e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message == null ? "" : message, e);
        getInstance().write("E", withStack(message, e));
    }

    public static void logError(String message, Throwable e) {
        error(message, e);
    }

    public static void fatal(Throwable e) {
        Log.wtf(TAG, e);
        getInstance().write("F", withStack(null, e));
    }

    /** Deletes the log files kept so far. */
    public static void cleanupLogs() {
        File dir = getInstance().getLogsDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
