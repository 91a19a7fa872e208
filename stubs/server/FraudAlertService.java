/*
 * Stand-in for the messenger server's fraud-alert part: the alerts it shows in channels, and
 * which users closed which (CloseFraudAlertRequest).
 */
package server;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.PTRPC2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FraudAlertService {

    private final Map<Integer, PTRPC2.FraudAlert> alerts = new ConcurrentHashMap<>();
    private final Set<String> closed = ConcurrentHashMap.newKeySet();

    public FraudAlertService(MessengerServer server) {
        server.handle(PTRPC2.CloseFraudAlertRequest.constructor, PTRPC2.CloseFraudAlertRequest::new, (userId, request) -> {
            PTRPC2.FraudAlert alert = alerts.get(request.id);
            if (alert == null || alert.peer.channel_id != request.peer.channel_id) {
                return new NetObjects.RpcError(400, "FRAUD_ALERT_INVALID");
            }
            closed.add(userId + ":" + request.id);
            PTRPC2.FraudAlert answer = new PTRPC2.FraudAlert();
            answer.id = alert.id;
            answer.peer.channel_id = alert.peer.channel_id;
            answer.message = alert.message;
            answer.closed = true;
            PTRPC2.FraudAlerts response = new PTRPC2.FraudAlerts();
            response.alerts.add(answer);
            return response;
        });
    }

    public void addAlert(PTRPC2.FraudAlert alert) {
        alerts.put(alert.id, alert);
    }

    public boolean isClosed(long userId, int alertId) {
        return closed.contains(userId + ":" + alertId);
    }
}
