package org.welnovel.plugin.update.connection;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.welnovel.messenger.FileLog;
import org.welnovel.plugin.update.protocol.PluginUpdateHandler;

/**
 * 数据包分发器，处理服务器响应包的解析和分发。
 * <p>
 * 该类实现了 TcpConnection.ConnectionListener 接口，能够：
 * <ul>
 *   <li>解密收到的加密数据包</li>
 *   <li>解析数据包头部的协议 ID</li>
 *   <li>将数据包分发给相应的协议处理器</li>
 * </ul>
 * </p>
 */
public class  PacketDispatcher implements TcpConnection.ConnectionListener {

    /** 协议处理器，负责处理具体协议内容 */
    private final PluginUpdateHandler protocolHandler;

    /**
     * Each dispatcher owns its own PluginUpdateHandler built from the given context.
     */
    public PacketDispatcher(Context context) {
        // 初始化协议处理器
        this.protocolHandler = new PluginUpdateHandler(context);
    }

    /**
     * 数据包接收回调，包为一个完整的协议包
     * 解密后前 4 个字节为协议ID，后面跟着协议数据
     */
    @Override
    public void onPacket(byte[] packet) {
        try {
            // Decrypts with the AES key of the manager's current connection. If no connection is
            // present, the call throws and the catch below handles it.
            FileLog.info("Callback thread: " + Thread.currentThread().getName() + " " + this);

            // 转换为字节缓冲区
            ByteBuffer buffer = ByteBuffer.wrap(PacketCodec.decodeSimple(packet, SecureConnectionManager.getInstance().getConnection().getAesKey())).order(ByteOrder.BIG_ENDIAN);

            // 读取协议ID
            int protocolId = buffer.getInt();
            // The id is a 4-byte big-endian int, so 00 00 00 02 gives 2, the version response. The
            // buffer is left positioned just after it.
            FileLog.info("Received protocol with protocolId: " + protocolId);

            // 分发到对应的协议处理器
            dispatch(protocolId, buffer);
        } catch (Exception e) {
            FileLog.error("Failed to decode received packet: " + e.getMessage(), e);
            // Any decode or dispatch failure drops the whole connection, and no retry is scheduled
            // from here.
            SecureConnectionManager.getInstance().cleanup();
        }
    }

    protected PluginUpdateHandler getProtocolHandler() {
        return protocolHandler;
    }

    /**
     * 根据协议 ID 分发数据包到相应的处理器。
     *
     * @param protocolId 协议 ID，用于识别不同的协议
     * @param content    协议内容数据，包含具体的协议数据
     */
    protected void dispatch(int protocolId, ByteBuffer content) {

        // Ids 0 to 5 have handlers. Any other id is logged and dropped without closing the
        // connection.
        switch (protocolId) {
            case 0:
                protocolHandler.handleError(content);
                break;

            case 1:
                protocolHandler.handleSessionResponse(content);
                break;

            case 2:
                protocolHandler.handleVersionResponse(content);
                break;

            case 3:
                protocolHandler.handleFileBlock(content);
                break;

            case 4:
                protocolHandler.handleHashCheck(content);
                break;

            case 5:
                protocolHandler.handleDownloadComplete(content);
                break;

            default:
                // 未知协议 ID，记录警告日志
                FileLog.warn("Unknown protocol ID: " + protocolId);
                break;
        }
    }

    // ==================== ConnectionListener 接口实现 ====================

    @Override
    public void onConnected() {
        FileLog.info("Connection established");
        // Every successful connect begins by requesting a session.
        protocolHandler.requestSession();
    }

    @Override
    public void onDisconnected() {
        FileLog.info("Connection disconnected");
    }

    @Override
    public void onError(Exception e) {
        FileLog.error("Connection error", e);
    }

    /**
     * Does nothing here; the subclass in PluginUpdateManager overrides it to schedule a retry.
     */
    @Override
    public void onFailed(Exception e) {

    }
}
