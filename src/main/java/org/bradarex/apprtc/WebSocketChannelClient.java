/*
 * Keeps a signaling WebSocket to a room server, wraps each outbound command as JSON with room,
 * user and device ids plus a protocol version, and hands inbound text to SignalingEvents.
 * connect() opens the socket asynchronously, and the nested listener then drives the state. On
 * connect, the listener sends a reconnect command when recovering, resends queued messages, and
 * joins the room if it is neither joined nor registered. Messages sent with retry stay in
 * pendingMessages until a receipt with their localId arrives. Disconnects, connect errors and 19 s
 * without a server ping schedule a reconnect after 3 s, until disconnect() stops this.
 */
package org.bradarex.apprtc;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.voip.VoIPCallSession;
import org.welnovel.messenger.voip.VoIPService;

public class WebSocketChannelClient {
  private static final int CONNECT_TIMEOUT_MS = 5000;
  private static final int MAX_RECONNECT_ATTEMPTS = 5;
  private final SignalingEvents events;
  private final Handler handler;
  /**
   * Holds sent JSON strings that are awaiting a server receipt; it is guarded by its own monitor
   * because both listener callbacks and callers touch it.
   */
  private final List<String> pendingMessages = new ArrayList<String>();
  /**
   * When true, incoming offers and candidates are accepted before registration, and reconnect
   * commands report state registered.
   */
  private boolean outgoing;
  private final String versionKey = "version";
  private final String modelKey = "model";
  private final String platformKey =  "platform";
  private final String protocolVersion = "1.1.1";
  private final String logTag = "WebSocketChannelClient";
  private String serverUrl;
  private String roomId;
  private String userId;
  private String deviceId;
  private WebSocket webSocket;
  private boolean shouldReconnect = true;
  private Runnable pingTimeoutTask;
  private SignalingWebSocketListener listener;

  /**
   * Possible WebSocket connection states.
   */
  public enum ConnectionState { NEW, CONNECTED, CONNECTING, CLOSED, ERROR }

  /**
   * Callback interface for messages delivered on WebSocket.
   */
  public static interface SignalingEvents {
    void onError(final String description);
    void onChannelClosed();

    void onMessage(final String msg);
  }

  public enum RoomState {
    NEW,
    JOINED,
    REGISTERED
  }

  private ConnectionState connectionState;
  private RoomState signalingState;

  public WebSocketChannelClient(final String roomId, final String userId, final String deviceId, SignalingEvents events) {
    this.events = events;
    this.roomId = roomId;
    this.userId = userId;
    this.deviceId = deviceId;
    connectionState = ConnectionState.NEW;
    signalingState = RoomState.NEW;
    // The no-argument Handler binds to the constructing thread's Looper, so reconnect tasks run on
    // that thread; constructing on a thread without a Looper throws.
    handler = new Handler();
  }

  public void register2(){
    // The state is set before the connection check, so a register call made while closed still
    // marks the room registered, and the next onConnected then skips join().
    signalingState = RoomState.REGISTERED;
    if (connectionState != WebSocketChannelClient.ConnectionState.CONNECTED && connectionState != ConnectionState.CONNECTING) {
      FileLog.warn(logTag + ":WebSocket register() in state "+ connectionState);
      return;
    }
    FileLog.debug(logTag + ":Registering WebSocket for room "+ roomId +". UserID: "+ userId);
    JSONObject json = new JSONObject();
    try {
      json.put("cmd", "register");
      json.put("roomid", roomId);
      json.put("userid", userId);
      json.put("deviceid", deviceId);
      json.put(versionKey, protocolVersion);
      String regMsg = json.toString();
      FileLog.debug(logTag + ":C->WSS: " + regMsg);
      webSocket.sendText(regMsg);
    } catch (JSONException e) {
      logError("WebSocket register JSON error: " + e.getMessage());
    }
  }

  public void sendSignal(String signal){
    sendSignal(signal, "send");
  }

  public void sendSignal(String signal, String cmd){
    sendSignalQueued(signal, cmd, true, null);
  }

  /**
   * localId identifies the message for receipts; when it is null it is derived from
   * elapsedRealtime, so two sends in the same millisecond share an id, and one receipt removes
   * only the first queued match.
   */
  public void sendSignalQueued(String signal, String cmd, boolean retry, String localId){
    if(localId==null) {
      localId = String.valueOf(SystemClock.elapsedRealtime());
    }
    JSONObject json = new JSONObject();
    try {
      json.put("cmd", cmd);
      json.put("roomid", roomId);
      json.put("userid", userId);
      json.put("deviceid", deviceId);
      json.put(versionKey, protocolVersion);
      json.put("localId", localId);
      json.put("msg", signal);
      String signalMsg = json.toString();
      FileLog.debug(logTag + ":C->WSS: " + signalMsg);
      // With retry, the message is also kept in pendingMessages after sending, so onConnected
      // resends it on each later connection until a receipt removes it.
      webSocket.sendText(signalMsg);
      if(retry) {
        synchronized (pendingMessages) {
          pendingMessages.add(signalMsg);
        }
      }
    } catch (JSONException e) {
      logError("WebSocket send JSON error: " + e.getMessage());
    }
  }

  public void sendMessage(String message){
    sendSignal(message, "message");
  }


  public void setOutgoing(boolean oorr){this.outgoing = oorr;}
  public void connect(final String wsUrl) {

    // Only a fresh client may connect; after any state change, recovery goes through reconnectTask
    // instead.
    if (connectionState != ConnectionState.NEW) {
      FileLog.error(logTag + ":WebSocket is already connected.");
      return;
    }
    serverUrl = wsUrl;
    AppRtcLog.log(logTag + ":Connecting WebSocket to: ", wsUrl);
    try {
      WebSocketFactory factory = new WebSocketFactory();
      // Applies a 5000 ms connect timeout, disallows a disconnect without a close frame, and
      // registers a fresh listener, kept in listener so disconnect() can detach it. The connection
      // then starts on a background thread, and results arrive only through that listener.
      webSocket =  factory.createSocket(serverUrl, CONNECT_TIMEOUT_MS).setFrameQueueSize(WebSocketChannelClient.MAX_RECONNECT_ATTEMPTS).setMissingCloseFrameAllowed(false).addListener(listener = new SignalingWebSocketListener()).connectAsynchronously();
    }catch(Exception e){
      FileLog.error(logTag+":ws client connect err: "+e.getMessage());
      if(events!=null){
        events.onError("WebSocket connect error: " + e.getMessage());
      }
    }
  }

  public void disconnect() {
    // Clearing shouldReconnect first makes any later scheduleReconnect return early, and the
    // listener is detached before disconnecting so no further callbacks touch this client.
    shouldReconnect = false;
    cancelReconnect();
    if(pingTimeoutTask!=null){
      AndroidUtilities.cancelRunOnUIThread(pingTimeoutTask);
      pingTimeoutTask = null;
    }
    if(webSocket!=null){
      if(listener!=null) {
        webSocket.removeListener(listener);
        listener = null;
      }
      webSocket.disconnect();
    }

  }

  public RoomState getSignalingState() {
    return signalingState;
  }

  public void join() {
    if (connectionState != ConnectionState.CONNECTED) {
      FileLog.warn(logTag + ":WebSocket register() in state " + connectionState);
      return;
    }
    FileLog.debug(logTag + ":Join room "+ roomId +". UserID: "+ userId);
    JSONObject json = new JSONObject();
    try {
      json.put("cmd", "join");
      json.put("roomid", roomId);
      json.put("userid", userId);
      json.put("deviceid", deviceId);
      json.put(versionKey, protocolVersion);
      json.put(platformKey, "android");
      json.put(modelKey, Build.MODEL);
      // initiator is sent only while a VoIPService instance exists, and the cast requires that
      // instance to be a VoIPCallSession.
      if(VoIPService.getSharedInstance() != null) {
        json.put("initiator", ((VoIPCallSession) VoIPService.getSharedInstance()).isOutgoing());
      }
      json.put("msg", "");
      String joinMsg = json.toString();
      FileLog.debug(logTag + ":C->WSS: " + joinMsg);
      webSocket.sendText(joinMsg);
      // JOINED is set after sendText returns, which keeps onConnected from joining again on later
      // reconnects.
      signalingState = RoomState.JOINED;
    } catch (JSONException e) {
      logError("WebSocket join JSON error: " + e.getMessage());
    }
  }

  private int reconnectAttempts = 0;
  private long reconnectIntervalMs = 3000;

  /**
   * Recreates the socket with the same settings as connect(); if creation throws, the error is
   * only printed and nothing here schedules another attempt.
   */
  private Runnable reconnectTask = new Runnable() {
    @Override
    public void run() {
      try{
        webSocket = new WebSocketFactory().createSocket(serverUrl, CONNECT_TIMEOUT_MS).setFrameQueueSize(WebSocketChannelClient.MAX_RECONNECT_ATTEMPTS).setMissingCloseFrameAllowed(false).addListener(listener = new SignalingWebSocketListener()).connectAsynchronously();
      }catch(IOException e){
        e.printStackTrace();
      }
    }
  };

  private void cancelReconnect() {
    reconnectAttempts = 0;
    if(handler!=null && reconnectTask!=null) {
      handler.removeCallbacks(reconnectTask);
    }
  }

  private void scheduleReconnect() {
    FileLog.debug(logTag+":reconnect()");
    // Skips when reconnecting is off, the socket was never created, the socket is still open, or
    // an attempt is already pending, so repeated error and disconnect callbacks post only one
    // task.
    if(!shouldReconnect || webSocket==null || webSocket.isOpen() || connectionState==ConnectionState.CONNECTING){
      return;
    }
    if(pingTimeoutTask!=null){
      AndroidUtilities.cancelRunOnUIThread(pingTimeoutTask);
      pingTimeoutTask = null;
    }
    reconnectAttempts++;
    // CONNECTING marks the pending attempt: onConnected reads it to send a reconnect command, and
    // onDisconnected keeps it instead of CLOSED.
    connectionState = ConnectionState.CONNECTING;
    FileLog.debug(logTag+":starting " + reconnectAttempts + " times reconnect, reconnect interval " + reconnectIntervalMs);
    handler.postDelayed(reconnectTask, reconnectIntervalMs);
  }

  private long idleTimeoutMs = 60*1000;

  // Reconnects when no ping arrives from the server within the timeout.
  private void schedulePingTimeout(){
    if(pingTimeoutTask!=null){
      AndroidUtilities.cancelRunOnUIThread(pingTimeoutTask);
      pingTimeoutTask = null;
    }
    // Posts a fresh 19000 ms timer and replaces any earlier one, so each ping restarts the
    // countdown; if the timer fires, the socket is dropped and a reconnect is scheduled.
    AndroidUtilities.runOnUIThread(pingTimeoutTask = new Runnable() {
      @Override
      public void run() {
        pingTimeoutTask = null;
        if(webSocket!=null) {
          FileLog.debug(logTag + ":checkPingPong()  timeout");
          WebSocket socket = webSocket.disconnect();
          scheduleReconnect();
          if(socket!=null){
            FileLog.debug(logTag+":websocketstate is "+socket.getState());
          }
        }
      }
    }, 19000L);
  }

  private void handlePingFrame(){
    if(webSocket!=null) {
      webSocket.sendPong();
      schedulePingTimeout();
    }
  }

  /**
   * Parses each queued string and removes only the first one whose localId matches; strings that
   * fail to parse are left in place.
   */
  private void removeQueuedMessage(String localId){
    synchronized (pendingMessages) {
    if(pendingMessages.size()>0){
      Iterator<String> iterator = pendingMessages.iterator();
      while (iterator.hasNext()) {
        String json = iterator.next();
        try {
          JSONObject jsonObject = new JSONObject(json);
          if(localId.equals(jsonObject.optString("localId"))){
            FileLog.debug(logTag+":remove from local queue "+localId);
            iterator.remove();
            break;
          }
        }catch(JSONException e){
          e.printStackTrace();
        }
      }
    }
    }
  }


  class SignalingWebSocketListener extends WebSocketAdapter {

    @Override
    public void onTextMessage(WebSocket webSocket, String s) throws Exception {
      JSONObject json = new JSONObject(s);
      // Incoming offers and candidates are ignored until the call is registered.
      if(!outgoing && signalingState!=RoomState.REGISTERED){
        String msg = json.getString("msg");
        if(msg.length()>0){
          JSONObject msgJson = new JSONObject(msg);
          String type = msgJson.optString("type");
          if("offer".equals(type) || "candidate".equals(type)){
            return;
          }
        }
      }
      // A receipt acknowledges a sent message, so it no longer needs resending.
      if("receipt".equals(json.optString("state"))){
        String localId = json.optString("localId");
        // A receipt without a localId is still consumed here and never reaches events.
        if(!TextUtils.isEmpty(localId)) {
          removeQueuedMessage(localId);
        }
        return;
      }
      if(events!=null){
        events.onMessage(s);
      }
    }

    @Override
    public void onPongFrame(WebSocket webSocket, WebSocketFrame frame) throws Exception {
      FileLog.debug(logTag+":onPongFrame()");
    }

    @Override
    public void onConnectError(WebSocket webSocket, WebSocketException e) throws Exception {
      FileLog.debug(logTag+":onConnectError()->"+e.getMessage());
      // The ERROR guard ignores repeated connect errors, and scheduleReconnect then switches the
      // state to CONNECTING when it posts a task.
      if(connectionState!=ConnectionState.ERROR) {
        connectionState = ConnectionState.ERROR;
        scheduleReconnect();
      }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
      FileLog.debug(logTag+":onDisconnected() closedByServer="+closedByServer);
      // Keeping CONNECTING leaves the pending attempt recognisable, so scheduleReconnect returns
      // early instead of posting a second task.
      if(connectionState != ConnectionState.CONNECTING) {
        connectionState = ConnectionState.CLOSED;
      }
      scheduleReconnect();
    }

    @Override
    public void onPingFrame(WebSocket webSocket, WebSocketFrame frame) throws Exception {
      FileLog.debug(logTag+":onPingFrame()");
      handlePingFrame();
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
      FileLog.debug(logTag+":onConnected()");
      cancelReconnect();
      FileLog.debug(logTag+":state="+connectionState);
      // CONNECTING here can only come from scheduleReconnect, so the server is told to restore the
      // session before anything else is sent.
      if (connectionState == ConnectionState.CONNECTING
              && roomId != null && userId != null && deviceId != null) {
        sendReconnect();
      }

      // This is set before join(), which returns early unless the state is CONNECTED.
      connectionState = ConnectionState.CONNECTED;

      synchronized (pendingMessages) {
      if(pendingMessages.size()>0){
        for(String message:pendingMessages){
          if(!TextUtils.isEmpty(message)){
            JSONObject json = new JSONObject(message);
            // Resends with retry false so the loop does not add to the list it is iterating, and
            // with the stored localId so a later receipt still removes the original entry.
            sendSignalQueued(json.optString("msg"), json.optString("cmd"), false, json.optString("localId"));
            FileLog.debug(logTag+":resend->"+json.optString("msg"));
          }
        }
      }
      }
      // Joins on the first connection and on reconnects that happen before a join or register; a
      // JOINED or REGISTERED room is instead restored through sendReconnect.
      if (signalingState != RoomState.JOINED && signalingState!=RoomState.REGISTERED
              && roomId != null && userId != null && deviceId != null) {
        join();
      }
    }
  }

  private void logError(final String errorMessage) {
    FileLog.error(logTag+":"+errorMessage);
  }

  private void sendReconnect() {
    if(connectionState != ConnectionState.CONNECTED && connectionState!=ConnectionState.CONNECTING){
      FileLog.warn(logTag+":WebSocket reconnect() in state " + connectionState);
      return;
    }
    FileLog.debug(logTag+":reconnect WebSocket for room " + roomId + ". UserID: " + userId);
    JSONObject json = new JSONObject();
    try {
      json.put("cmd", "reconnect");
      // state registered is sent when this side is outgoing or register2 has run; otherwise an
      // empty state is sent.
      if(outgoing || signalingState==RoomState.REGISTERED) {
        json.put("state", "registered");
      }else {
        json.put("state", "");
      }
      json.put("roomid", roomId);
      json.put("userid", userId);
      json.put("deviceid", deviceId);
      json.put(versionKey, protocolVersion);
      String regMsg = json.toString();
      FileLog.debug(logTag+":C->WSS: " + regMsg);
      webSocket.sendText(regMsg);
    } catch (JSONException e) {
      logError("WebSocket reconnect JSON error: " + e.getMessage());
    }
  }
}
