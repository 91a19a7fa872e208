package org.welnovel.plugin.update;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.UserConfig;
import org.welnovel.plugin.update.connection.PacketDispatcher;
import org.welnovel.plugin.update.connection.SecureConnectionManager;
import org.welnovel.plugin.update.connection.TcpConnection;
import org.welnovel.tgnet.ConnectionsManager;

/**
 * Singleton that keeps one update connection to the current account's address on port 8443 and
 * retries failures at most three times.
 */
public class PluginUpdateManager {

    private static PluginUpdateManager instance;
    private Context context;
    private PacketDispatcher connectionListener;

    public static void connectFrom(PluginUpdateManager pluginUpdateManager, Context context) {
        pluginUpdateManager.connect(context);
    }

    public synchronized static PluginUpdateManager getInstance() {
        if (instance == null) {
            instance = new PluginUpdateManager();
        }
        return instance;
    }

    private PluginUpdateManager() {
    }

    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final AtomicBoolean forceUpdate = new AtomicBoolean(false);


    private void reconnect(Context context) {
        connect(context);
    }

    private void scheduleRetry(Context context) {
        // Backoff example: attempts 1, 2 and 3 wait 2000, 4000 and 8000 ms. A fourth failure stops
        // retrying until resetRetry or a successful connect sets the count back to 0.
        int attempt = retryCount.incrementAndGet();
        if (attempt <= 3) { // 只重试3次
            FileLog.info("Attempting to reconnect, attempt " + attempt);

            // 断开当前所有连接
            SecureConnectionManager.getInstance().disconnectCurrent();

            // 使用指数退避，每次重试时间加倍
            AndroidUtilities.runOnUIThread(() -> {
                // The old connection was dropped above, so this call creates a new TcpConnection
                // instead of reusing it.
                connect(context);
            }, 1000 * (long) Math.pow(2, attempt));
        } else {
            FileLog.info("Max retry attempts reached. Giving up on reconnecting.");
        }
    }

    private void checkVersionOnce(Context context) {
        FileLog.info("startCheckVersionOnce");
        connect(context);
    }

    public void resetRetry() {
        retryCount.set(0);
        SecureConnectionManager.getInstance().cleanup();
    }

    public void connect(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();

        String serverAddress = getServerAddress();
        int serverPort = getPort();

        // An empty address or a non-positive port returns without scheduling any retry.
        if (serverAddress.isEmpty() || serverPort <= 0) {
            FileLog.info("Invalid address or port for connection: " + serverAddress + ":" + serverPort);
            return;
        }

        // 获取或创建连接
        TcpConnection connection = SecureConnectionManager.getInstance().getConnection();
        // A listener is attached only to a newly created connection; a reused connection keeps the
        // one it already has.
        if (connection == null) {
            connection = SecureConnectionManager.getInstance().createConnection(serverAddress, serverPort);

            // 设置监听器
            if (connectionListener == null) {
                // Built once and reused for every later connection, so its callbacks keep the
                // context passed to this first call.
                connectionListener = new PacketDispatcher(context) {

                    @Override
                    public void onFailed(Exception e) {
                        FileLog.info("Connection failed: " + e.getMessage());
                        scheduleRetry(context);
                    }

                    @Override
                    public void onConnected() {
                        // super.onConnected requests the session before the retry count is
                        // cleared.
                        super.onConnected();
                        retryCount.set(0); // 重置重试计数
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        scheduleRetry(context);
                    }
                };
            }
            SecureConnectionManager.getInstance().setListener(connectionListener);
        } else {
            FileLog.info("Reusing existing connection");
        }

        // 只有未连接且未在连接中，才发起连接
        if (!connection.isConnected() && !connection.isConnecting()) {
            connection.connect();
        }
    }

    /**
     * socket 地址
     */
    public String getServerAddress() {
        return ConnectionsManager.getInstance(UserConfig.selectedAccount).getCurrentAddress();
    }

    /**
     * socket 端口号
     */
    public int getPort() {
        // Fixed port. A non-positive value here would make connect return early.
        return 8443;
    }

    /**
     * 是否需要强制升级
     */
    public boolean isForceUpdate() {
        return forceUpdate.get();
    }

    /**
     * 强制升级时结束进程
     */
    public void killProcessIfForced() {
        // Ends the whole app process, not just the plugin, when the force flag is set.
        if (isForceUpdate()) {
            FileLog.info("Killing process for force update");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // 设置应用上下文
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 设置强制更新状态
     */
    public void setForceUpdate(boolean force) {
        forceUpdate.set(force);
    }

    /**
     * 初始化并检查一次版本
     */
    public void init(Context context) {
        // Goes through the singleton, so the shared instance receives the context and the version
        // check.
        PluginUpdateManager.getInstance().setContext(context.getApplicationContext());
        PluginUpdateManager.getInstance().checkVersionOnce(context.getApplicationContext());
    }

}
