package org.welnovel.tgnet;

/**
 * Receives the answer to a request, on the main thread: the response, or the error.
 */
public interface RequestCallback {
    void onResponse(RpcResponse response, NetObjects.RpcError error);
}
