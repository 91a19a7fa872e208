/*
 * Runs a route trace to a host at most once per day for each public IP, saves its output as a log
 * file and uploads the trace log directory. traceRoute first asks for the upload config if none is
 * loaded. It returns early if the in-memory last trace or the per-IP records in the "trace" shared
 * preferences show a trace for the current IP within 24 hours, or if the config does not enable
 * tracing. Otherwise it gives the config JSON and a device description to the native tracer,
 * stores the result, updates the per-IP record and starts the upload.
 */
package org.welnovel.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.welnovel.messenger.trace.log.UploadServiceLog;
import org.welnovel.mtr.TraceRoute;
import org.welnovel.logstatistic.DeviceInfoUtil;

public class TraceRouteService {

    /**
     * Start time, in epoch milliseconds, of the last trace in this process. Together with
     * lastTracedIp it lets isTracedRecently skip the shared-preferences lookup.
     */
    private static long lastTraceTime;

    private static String lastTracedIp;

    public static final String TRACE_PREFS_NAME = "trace";
    public static final String IM_IP_KEY = "im_ip";

    /**
     * True only when the config's IP is non-empty, matches the last traced IP ignoring case, and
     * that trace began less than 24 hours ago. Without a config the IP is empty, so the result is
     * false.
     */
    public static boolean isTracedRecently() {
        String ip = UploadConfigController.getInstance().getMyIp();
        return !TextUtils.isEmpty(lastTracedIp) && !TextUtils.isEmpty(ip) && lastTracedIp.equalsIgnoreCase(ip)
                && lastTraceTime + TimeUnit.DAYS.toMillis(1) > System.currentTimeMillis();
    }

    /**
     * 获取traceroute 记录的文件名
     */
    private String createTraceFileName() {
        // The millisecond prefix keeps each trace in its own file; a time of 5 would give
        // "5trace.txt".
        return System.currentTimeMillis() + "trace.txt";
    }

    public void traceRoute(String host) {
        // fetchConfig can return without fetching, so config may still be null afterwards.
        // isTraceAll is then false and the method returns before tracing.
        if (UploadConfigController.getInstance().getConfig() == null) {
            UploadConfigController.getInstance().fetchConfig();
        }
        //如果24小时内已经trace过
        if (isTracedRecently()) {
            return;
        }
        //如果未开启trace
        if (!UploadConfigController.getInstance().isTraceAll()) {
            return;
        }
        SharedPreferences traceConfig = ApplicationLoader.applicationContext.getSharedPreferences(TRACE_PREFS_NAME, Context.MODE_PRIVATE);
        String traceRecord = traceConfig.getString("traceRecord", "");
        Gson gson = new Gson();

        String ip = UploadConfigController.getInstance().getMyIp();

        List<UploadTraceRecord> traceRecords = null;
        // The stored list is read only when there is a current IP to match. If parsing throws, the
        // error is logged and traceRecords stays null.
        if (!TextUtils.isEmpty(traceRecord) && !TextUtils.isEmpty(ip)) {
            //24小时内应该已经trace过，不需要重复
            try {
                traceRecords = gson.fromJson(traceRecord, new TypeToken<List<UploadTraceRecord>>() {}.getType());
                if (traceRecords != null && !TextUtils.isEmpty(ip)) {
                    for (UploadTraceRecord record : traceRecords) {
                        if (record.ipAddress.equalsIgnoreCase(ip)) {
                            //在24小时内已经访问过
                            if (record.traceTime + TimeUnit.DAYS.toMillis(1) > System.currentTimeMillis()) {
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                FileLog.error("mtr UploadTraceRecord to json error " + e.getMessage(), e);
            }
        }
        // Only the tr and host fields reach the tracer. An empty string means there is no config
        // or serialization failed, and then nothing is traced.
        String json = UploadConfigController.getInstance().getTraceConfigJson();
        if (!TextUtils.isEmpty(json)) {

            FileLog.debug("start mtr trace");
            Trace trace = new Trace();
            long traceTime = System.currentTimeMillis();
            // The start time also serves as the dedup id, and the same value is later stored as
            // the record's traceTime.
            trace.dedupId = traceTime + "";
            // Index 0 is used as the country code and index 1 as the network code.
            String[] codes = AndroidUtilities.getOperatorCodes();
            trace.mobileCountryCode = codes[0];
            trace.mobileNetCode = codes[1];
            trace.netWork = DeviceInfoUtil.Companion.getNetworkType(ApplicationLoader.applicationContext);
            trace.carrierName = AndroidUtilities.getNetworkOperatorName();
            trace.isoCountryCode = AndroidUtilities.getIsoCountryCode();
            trace.systemVersion = Build.VERSION.SDK_INT + "";
            // Manufacturer and model are joined with no separator.
            trace.deviceModel = Build.MANUFACTURER + Build.MODEL;
            try {
                // Any failure, including NameNotFoundException, sets the version to "unknown".
                trace.appVersion = getPackageInfo(ApplicationLoader.applicationContext.getPackageManager(), ApplicationLoader.applicationContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                trace.appVersion = "unknown";
            }
            String traceJson = gson.toJson(trace);
            // The tracer gets the target host, the config JSON and the device JSON. The text it
            // returns is written unchanged to a new file in the "trace" log category.
            String str = new TraceRoute().traceroute(host, json, traceJson);
            AndroidUtilities.writeLogFile("trace", createTraceFileName(), str, false);

            // With no current IP, nothing is saved and the in-memory state is left as it was, so
            // the next call can trace again.
            if (!TextUtils.isEmpty(ip)) {
                if (traceRecords == null) {
                    traceRecords = new ArrayList<>();
                }
                UploadTraceRecord aim = null;
                // The record for this IP is updated in place, or a new one is appended. Records
                // for other IPs are kept, so the list grows by one entry for each new IP.
                for (UploadTraceRecord record : traceRecords) {
                    if (record.ipAddress.equalsIgnoreCase(ip)) {
                        aim = record;
                        record.traceTime = traceTime;
                        break;
                    }
                }
                if (aim == null) {
                    aim = new UploadTraceRecord();
                    aim.ipAddress = ip;
                    aim.traceTime = traceTime;
                    traceRecords.add(aim);
                }
                // commit writes synchronously, so the record is stored before the upload starts.
                traceConfig.edit().putString("traceRecord", gson.toJson(traceRecords)).commit();

                lastTracedIp = ip;
                lastTraceTime = traceTime;
            }

            File dir = ApplicationLoader.applicationContext.getExternalFilesDir(null);
            if (dir != null) {
                // Pending ping data is flushed first. The trace directory is then uploaded only if
                // it holds at least one file.
                PingManager.getInstance().flushIfPending();
                // Joining the File with a string uses its path, giving <external files
                // dir>/generalLog/trace/.
                String traceLogDir = dir + "/generalLog/" + "trace/";
                String[] traceFiles = new File(traceLogDir).list();
                if (null != traceFiles && 0 < traceFiles.length) {
                    new UploadServiceLog().uploadTraceRouteLog(traceLogDir);
                }
            }
        }
    }

    @Keep
    public class Trace {
        public String dedupId;
        public String deviceModel;
        public String mobileNetCode;
        public String mobileCountryCode;
        public String systemVersion;
        public String appVersion;
        public String netWork;
        public String carrierName;
        public String isoCountryCode;
    }


    /**
     * One entry of the saved list per IP, with traceTime in epoch milliseconds.
     */
    @Keep
    public class UploadTraceRecord {
        public long traceTime;
        public String ipAddress = "";
    }

    /**
     * The manager argument is not used. The lookup goes through the plugin runtime's redirect,
     * using this class's loader.
     */
    public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getPackageInfo(TraceRouteService.class.getClassLoader(), packageName, flags);
    }
}
