/*
 * Stand-in for the red-packet part of the messenger server: answers RedPacketRequest from the
 * packets it keeps (sender, type, greeting, password, coin, total and number of shares, and who
 * opened which share). Type 1 packets give random shares, the others equal shares; the sender
 * can't open his own type-2 packet. Errors are RpcErrors with their code and text.
 */
package server;

import com.google.gson.JsonObject;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RedPacketRequest;
import org.welnovel.tgnet.RpcResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class RedPacketService {

    /** One packet and the shares opened so far, by user. */
    public static final class Packet {
        final long id;
        final long fromUid;
        final String fromName;
        final int type;
        final String message;
        final String password;
        final String coin;
        final BigDecimal total;
        final int count;
        final Map<Long, BigDecimal> shares = new LinkedHashMap<>();
        final Random random;

        Packet(long id, long fromUid, String fromName, int type, String message, String password, String coin, BigDecimal total, int count) {
            this.id = id;
            this.fromUid = fromUid;
            this.fromName = fromName;
            this.type = type;
            this.message = message;
            this.password = password;
            this.coin = coin;
            this.total = total;
            this.count = count;
            this.random = new Random(id);
        }

        public BigDecimal getShare(long userId) {
            return shares.get(userId);
        }
    }

    private final Map<Long, Packet> packets = new ConcurrentHashMap<>();
    private long lastId = 5000;

    public RedPacketService(MessengerServer server) {
        server.handle(RedPacketRequest.constructor, RedPacketRequest::new, this::answer);
    }

    /** A user sends a password packet: the total is shared out among count openers. */
    public synchronized long send(long fromUid, String fromName, int type, String message, String password,
                                  String coin, String total, int count) {
        long id = ++lastId;
        packets.put(id, new Packet(id, fromUid, fromName, type, message, password, coin, new BigDecimal(total), count));
        return id;
    }

    public Packet getPacket(long id) {
        return packets.get(id);
    }

    private synchronized RpcResponse answer(long userId, RedPacketRequest request) {
        Packet packet = packets.get(request.rpm_id);
        switch (request.action) {
            case RedPacketRequest.FETCH: {
                packet = null;
                for (Packet p : packets.values()) {
                    if (p.password.equals(request.password)) {
                        packet = p;
                    }
                }
                if (packet == null) {
                    return new NetObjects.RpcError(400, "RPM_PASSWORD_INVALID");
                }
                JsonObject json = new JsonObject();
                json.addProperty("RPMId", packet.id);
                json.addProperty("robed", packet.shares.containsKey(userId) ? 1 : packet.shares.size() == packet.count ? 2 : 0);
                json.addProperty("fromuid", packet.fromUid);
                json.addProperty("RPMType", packet.type);
                json.addProperty("fromname", packet.fromName);
                json.addProperty("message", packet.message);
                return body(json);
            }
            case RedPacketRequest.OPEN:
                return open(userId, request.rpm_id);
            case RedPacketRequest.QUERY:
                return packet == null ? new NetObjects.RpcError(400, "RPM_ID_INVALID") : result(packet, userId);
            default:
                return new NetObjects.RpcError(400, "METHOD_UNKNOWN");
        }
    }

    /** A user opens the packet: his share, or the error why he gets none. */
    public synchronized RpcResponse open(long userId, long id) {
        Packet packet = packets.get(id);
        if (packet == null) {
            return new NetObjects.RpcError(400, "RPM_ID_INVALID");
        }
        if (packet.type == 2 && packet.fromUid == userId) {
            return new NetObjects.RpcError(403, "RPM_OWN_PACKET");
        }
        if (packet.shares.containsKey(userId)) {
            return new NetObjects.RpcError(400, "RPM_ALREADY_OPENED");
        }
        if (packet.shares.size() == packet.count) {
            return new NetObjects.RpcError(400, "RPM_EMPTY");
        }
        packet.shares.put(userId, nextShare(packet));
        return result(packet, userId);
    }

    /** The next share: the rest for the last opener; else an equal part, or for type 1 a random part (at least 0.01, leaving 0.01 a share). */
    private static BigDecimal nextShare(Packet packet) {
        BigDecimal left = packet.total;
        for (BigDecimal share : packet.shares.values()) {
            left = left.subtract(share);
        }
        int sharesLeft = packet.count - packet.shares.size();
        if (sharesLeft == 1) {
            return left;
        }
        if (packet.type != 1) {
            return packet.total.divide(BigDecimal.valueOf(packet.count), 2, RoundingMode.DOWN);
        }
        BigDecimal cent = new BigDecimal("0.01");
        BigDecimal max = left.divide(BigDecimal.valueOf(sharesLeft), 2, RoundingMode.DOWN).multiply(BigDecimal.valueOf(2))
                .min(left.subtract(cent.multiply(BigDecimal.valueOf(sharesLeft - 1))));
        long cents = max.subtract(cent).movePointRight(2).longValue();
        return cent.add(BigDecimal.valueOf(cents <= 0 ? 0 : (long) (packet.random.nextDouble() * (cents + 1)), 2));
    }

    private static RpcResponse result(Packet packet, long userId) {
        JsonObject json = new JsonObject();
        json.addProperty("RPMId", packet.id);
        BigDecimal share = packet.shares.get(userId);
        if (share != null) {
            json.addProperty("amount", share.toPlainString());
        }
        json.addProperty("coin", packet.coin);
        json.addProperty("opened", packet.shares.size());
        json.addProperty("count", packet.count);
        return body(json);
    }

    private static RpcResponse body(JsonObject json) {
        NetObjects.JsonBody body = new NetObjects.JsonBody();
        body.data = json.toString();
        return body;
    }
}
