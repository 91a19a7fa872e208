/*
 * Holds the remote diagnostics config in a lazily created singleton that other code queries for
 * ping, trace and diag settings and for the device's public IP. fetchConfig sends a JSON POST with
 * the selected account's key id and user id, parses a 200 response into Config, and can then start
 * a scheme log upload. Calls are throttled by lastFetchTime and by the cache period the server
 * sends. The request runs on the calling thread, and config stays null until a fetch succeeds, so
 * every accessor falls back to false or an empty value.
 */
package org.welnovel.messenger;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;
import org.welnovel.messenger.trace.log.UploadServiceLog;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.ui.moment.MomentManager;

public class UploadConfigController {

    /**
     * volatile lets double-checked locking in getInstance work, so no thread sees a partly built
     * instance.
     */
    private static volatile UploadConfigController instance;

    /**
     * Gson target for the server response. getTraceConfigJson also reuses it with only tr and host
     * set; Gson leaves out null fields by default, so that copy holds tr, host and zero cache and
     * diag.
     */
    @Keep
    class Config {
        public String tr;
        public ArrayList<String> host;
        /**
         * Seconds: fetchConfig multiplies this by 1000 to skip refetching within that period after
         * the last fetch.
         */
        public int cache;
        public int diag;
        public String ping;
        public String myip;

        private Config() {}
    }

    private long lastFetchTime;
    private Config config;

    /**
     * True while fetchConfig's request is running. It is checked only after lastFetchTime has been
     * updated.
     */
    private boolean fetching;

    private UploadConfigController() {

    }

    public static UploadConfigController getInstance() {
        if (instance == null) {
            synchronized (UploadConfigController.class) {
                if (instance == null) {
                    instance = new UploadConfigController();
                }
            }
        }
        return instance;
    }

    public boolean isPingAll() {
        // Comparisons ignore case, and a missing ping value gives false.
        return config != null && "all".equalsIgnoreCase(config.ping);
    }
    public boolean isPingFail() {
        return config != null && "fail".equalsIgnoreCase(config.ping);
    }

    public Config getConfig() {
        return config;
    }

    public String getMyIp() {
        // Empty when no config has been fetched. It can be null if the response had no myip.
        return config != null ? config.myip : "";
    }

    public void fetchConfig() {
        //10s
        if (lastFetchTime + 1000 * 10 > System.currentTimeMillis()) {
            return;
        }
        // With cache = 300, a loaded config blocks fetching for 300 s after the last fetch. A
        // cache of 0 leaves only the 10 s limit.
        if (config != null && lastFetchTime + (config.cache * 1000) > System.currentTimeMillis()) {
            return;
        }
        // This is set before the request, so a failed attempt also blocks retries for 10 s.
        lastFetchTime = System.currentTimeMillis();
        if (fetching) {
            return;
        }
        fetching = true;
        HttpURLConnection connection = null;
        InputStream is = null;
        OutputStream os = null;
        try {

            // The endpoint comes from MomentManager.decrypt of a stored constant.
            URL url = new URL(MomentManager.getInstance().decrypt("971341C6AC268423D14E04C45FC738A8207BCEDEDBA2F2D211ABF6B54B18E3073FF8726A98FFF478049854E2395AEE73"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("content-type", "application/json");
            connection.setUseCaches(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            os = connection.getOutputStream();
            JSONObject jsonObject = new JSONObject();
            // The body is {"k": key id, "u": client user id}, both as strings, for the selected
            // account.
            jsonObject.put("k", ConnectionsManager.getInstance(UserConfig.selectedAccount).getKeyId() + "");
            jsonObject.put("u", UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() + "");
            String param = jsonObject.toString();
            os.write(param.getBytes());
            os.flush();
            os.close();
            // 获得响应状态
            int responseCode = connection.getResponseCode();
            // Any other status keeps the previous config.
            if (responseCode == 200) {
                //connection流
                is = connection.getInputStream();
                //将流转化为字符串
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                String result = new String(baos.toByteArray(), "UTF-8");
                FileLog.debug("get config info result " + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    // A successful parse replaces the whole config; an empty body keeps the old
                    // one.
                    config = gson.fromJson(result, Config.class);
                }
                connection.disconnect();
                is.close();
                // The throttle restarts from when the fetch finished.
                lastFetchTime = System.currentTimeMillis();
                // When diag is enabled, the diag upload follows each successful fetch.
                if (isDiagEnabled()) {
                    new UploadServiceLog().uploadSchemeLog();
                }
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
            if (connection != null) {
                FileLog.error("get trace config fail ", e);
                connection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        fetching = false;

    }

    /**
     * Returns JSON with only tr and host from the current config, or "" when there is no config or
     * serialization fails.
     */
    public String getTraceConfigJson() {
        String json = "";
        try {
            if (config != null) {
                Gson gson = new Gson();
                Config trace = new Config();
                trace.tr = config.tr;
                trace.host = config.host;
                json = gson.toJson(trace);
            }
        } catch (Exception e) {
            FileLog.error("get trace ips fail ", e);
        }
        return json;
    }

    public boolean isDiagEnabled() {
        // Any non-zero diag value enables it.
        return config != null && config.diag != 0;
    }

    public boolean isTraceAll() {
        // Tracing is on only when tr equals "all", ignoring case.
        return config != null && "all".equalsIgnoreCase(config.tr);
    }
}
