/*
 * Measures round trips to a server and batches the results into log files. pingAsync moves the
 * work to the global queue, where pingWithConfig checks the ping switch and upload config before
 * building a salted ping request. doPing times the TCP connect and the wait for a matching reply,
 * and recordResult stamps each result with device data and adds it to a shared list under lock.
 * The list is written as JSON and cleared once it holds 20 records, or whenever flushIfPending is
 * called.
 */
package org.welnovel.messenger;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import org.welnovel.tgnet.LoginRequests;
import org.welnovel.tgnet.TlOutputStream;
import org.welnovel.ui.components.PingSwitch;
import org.welnovel.logstatistic.DeviceInfoUtil;

public class PingManager {
    /**
     * volatile lets the double-checked lazy init publish a fully built instance to other threads.
     */
    private static volatile PingManager instance;
    /**
     * Guarded by lock; only added to and cleared while it is held.
     */
    private ArrayList<PingRecord> records = new ArrayList<>();
    private final Object lock = new Object();

    private PingManager() {
    }

    public static PingManager getInstance() {
        if (instance == null) {
            synchronized (PingManager.class) {
                if (instance == null) {
                    instance = new PingManager();
                }
            }
        }
        return instance;
    }

    /**
     * isAll picks which config gate applies: an all-ping needs isPingAll, any other needs
     * isPingFail. fetchConfig is called first when no config is loaded.
     */
    private void pingWithConfig(boolean isAll, String time, String ip, int port) {
        if (PingSwitch.getInstance().isPingDisabled()) return;
        if (UploadConfigController.getInstance().getConfig() == null)
            UploadConfigController.getInstance().fetchConfig();

        if (!isAll && !UploadConfigController.getInstance().isPingFail()) {
            FileLog.info("ping fail close");
            return;
        }
        if (isAll && !UploadConfigController.getInstance().isPingAll()) {
            FileLog.info("ping all close");
            return;
        }
        LoginRequests.TlPingRequest ping = new LoginRequests.TlPingRequest();
        // The salt comes from the caller's time string, so pings for the same time carry the same
        // salt.
        ping.salt = Utilities.hashString(time + "ping");
        doPing(ip, port, ping);
    }

    /**
     * A connect or response time of -1 means that stage was not reached, or for the response, that
     * the reply did not match.
     */
    private void recordResult(String ip, int port, PingRecord record, long connectTime, long responseTime) {
        record.ip = ip;
        record.port = port;
        record.connectTime = connectTime;
        record.responseTime = responseTime;
        record.time = AndroidUtilities.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        record.appVersion = AppVersion.getVersionName();
        record.networkType = DeviceInfoUtil.Companion.getNetworkType(ApplicationLoader.applicationContext);
        String[] al = AndroidUtilities.getDeviceInfo();
        record.deviceModel = al[0];
        record.simOperator = al[1];
        record.userAgent = DeviceInfoUtil.Companion.getUserAgent(ApplicationLoader.applicationContext);
        synchronized (lock){
            records.add(record);
            // At 20 records the batch is written and cleared while still under lock.
            if (records.size() >= 20) {
                flushRecords();
            }
        }
    }

    /**
     * Caller must hold lock. Writes the list as a JSON array using PingRecord's short keys to a
     * new file, then clears it.
     */
    private void flushRecords() {
        String json = new Gson().toJson(records);
        AndroidUtilities.writeLogFile(getPingType(), getFileName(), json, false);
        FileLog.info("ping json " + json);
        records.clear();
    }

    public void flushIfPending() {
        synchronized (lock) {
            if (!records.isEmpty()) flushRecords();
        }
    }

    public String getPingType() {
        return "ping";
    }

    /**
     * Current millisecond count followed by ping.txt, giving each flush its own file.
     */
    public String getFileName() {
        return System.currentTimeMillis() + "ping.txt";
    }


    public void doPing(String ip, int port, LoginRequests.TlPingRequest tlObject) {
        Socket socket = null;
        InputStream is = null;
        OutputStream os = null;
        long starttime = -1;
        long endtime = -1;
        PingRecord record = new PingRecord();
        try {
            FileLog.info("ping start " + tlObject.salt);
            long startConnectTime = System.currentTimeMillis();
            // always connects on the fixed port; the given port is only recorded
            socket = new Socket(ip, 3443);
            socket.setSoTimeout(3000);
            // Connect duration, e.g. 40 if the socket opened 40 ms after startConnectTime.
            starttime = System.currentTimeMillis() - startConnectTime;
            TlOutputStream stream = new TlOutputStream();
            tlObject.serializeToStream(stream);
            os = socket.getOutputStream();
            os.write(stream.toByteArray());
            os.flush();
            stream.cleanup();
            // Clock restarts after the request is sent, so responseTime covers only the wait for
            // and check of the reply.
            startConnectTime = System.currentTimeMillis();
            is = socket.getInputStream();
            int count = 0;
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            // Reads chunks until no more bytes are immediately available; count becomes 1 once any
            // chunk is nonzero.
            while (true) {
                int read = is.read(buffer);
                if (read != 0) {
                    count = 1;
                    dataStream.write(buffer, 0, read);
                }
                if (is.available() == 0) {
                    break;
                }
            }
            if (count != 0) {
                // the pong is accepted either decoded or raw
                String reslue = Integer.toHexString(950122606);
                String s1 = Utilities.bytesToHex(AndroidUtilities.decodeBytes(dataStream.toByteArray()));
                if (reslue.equalsIgnoreCase(s1) || reslue.equalsIgnoreCase(Utilities.bytesToHex(dataStream.toByteArray()))) {
                    FileLog.info("pong sucess");
                    endtime = System.currentTimeMillis() - startConnectTime;
                } else {
                    FileLog.info("pong fail");
                }
            }
            recordResult(ip, port, record, starttime, endtime);
            dataStream.close();
            is.close();
            os.close();
            socket.close();
        } catch (Exception e) {
            // Failures still produce a record, with whichever times were measured before the
            // exception.
            recordResult(ip, port, record, starttime, endtime);
            FileLog.error("ping error " + e.getMessage(), e);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }



    public void pingAsync(String ip, int port, String time ,boolean isAll) {
        // Returns at once; the checks and network I/O run on the global queue.
        Utilities.globalQueue.postRunnable(() -> pingWithConfig(isAll, time, ip, port));
    }

    /**
     * Gson writes these fields under the single-letter keys, not the field names.
     */
    private class PingRecord {

        @SerializedName("a")
        public String ip;
        @SerializedName("b")
        public int port;
        @SerializedName("c")
        public long connectTime;
        @SerializedName("d")
        public long responseTime;
        @SerializedName("i")
        public String appVersion;
        @SerializedName("f")
        public String networkType;
        @SerializedName("j")
        public String userAgent;
        @SerializedName("g")
        public String simOperator;
        @SerializedName("h")
        public String deviceModel;
        @SerializedName("e")
        public String time;
    }

}
