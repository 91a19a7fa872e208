package org.welnovel.plugin.update.connection;

import org.welnovel.messenger.FileLog;

/**
 * 连接管理器，单例模式。
 * <p>
 * 负责创建、销毁、获取、监听连接，提供线程安全的连接操作。
 * 所有连接操作均通过此类进行，确保资源管理和线程安全。
 * </p>
 */
public class SecureConnectionManager {


    /** 单例实例 */
    private static volatile SecureConnectionManager instance;
    /** 连接管理锁 */
    private final Object lock = new Object();

    /**
     * 获取连接管理器单例实例。
     */
    public static SecureConnectionManager getInstance() {
        // Double-checked locking that relies on instance being volatile.
        if (instance == null) {
            synchronized (SecureConnectionManager.class) {
                if (instance == null) {
                    instance = new SecureConnectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前持有的连接实例。
     */
    private TcpConnection connection;

    private SecureConnectionManager() {
    }



    /**
     * 清理所有连接资源。
     */
    public void cleanup() {
        synchronized (lock) {
            disconnectCurrent();
            FileLog.info("ConnectionManager cleaned up");
        }
    }

    /**
     * 创建新连接实例。
     * <p>
     * 如果已有连接存在，会先断开并清理旧连接。
     * </p>
     *
     * @param host 服务器主机地址
     * @param port 服务器端口
     * @return 新创建的连接实例
     */
    public TcpConnection createConnection(String host, int port) {
        // Creating always discards the previous connection, so at most one TcpConnection is held.
        synchronized (lock) {
            // 清理现有连接
            if (connection != null) {
                FileLog.warn("Connection already exists, disconnecting old connection");
                disconnectCurrent();
            }

            // 创建新连接
            this.connection = new TcpConnection(host, port);
            FileLog.info("Created new connection: " + host + ":" + port);
            return this.connection;
        }
    }

    /**
     * 断开当前连接。
     * <p>
     * 安全地断开并清理当前连接。
     * </p>
     */
    public void disconnectCurrent() {
        synchronized (lock) {
            if (connection != null) {
                FileLog.info("Disconnecting current connection");
                try {
                    // If disconnect throws, the error is logged and the reference is still
                    // cleared, so getConnection then returns null.
                    connection.disconnect();
                } catch (Exception e) {
                    FileLog.error("Error occurred while disconnecting", e);
                }
                connection = null;
            }
        }
    }

    /**
     * 获取当前连接实例。
     *
     * @return 连接实例，如果没有连接则返回 null
     */
    public TcpConnection getConnection() {
        synchronized (lock) {
            return connection;
        }
    }

    /**
     * 检查连接是否已建立。
     *
     * @return true 如果连接已建立且可用，否则 false
     */
    public boolean isConnected() {
        synchronized (lock) {
            return connection != null && connection.isConnected();
        }
    }

    /**
     * 发送数据到服务器。
     *
     * @param data 要发送的数据
     * @return true 如果已提交发送，否则 false
     */
    public boolean sendData(byte[] data) {
        synchronized (lock) {
            // true means the data was queued, not written. The send can still fail or be parked
            // until the connection is up.
            if (connection != null) {
                connection.send(data);
                return true;
            } else {
                FileLog.warn("No connection instance, cannot send data");
                return false;
            }
        }
    }
    /**
     * 设置连接监听器。
     *
     * @param listener 连接事件监听器
     * @return true 如果设置成功，否则 false
     */
    public boolean setListener(TcpConnection.ConnectionListener listener) {
        synchronized (lock) {
            // Must follow createConnection. With no connection, the listener is not stored and
            // false is returned.
            if (connection != null) {
                connection.setListener(listener);
                return true;
            } else {
                FileLog.warn("No connection, cannot set listener");
                return false;
            }
        }
    }

}
