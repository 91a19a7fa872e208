package org.welnovel.messenger.okhttp.callback;

/**
 * Receives a request's answer as text, on the main thread: onSuccess with the body of a 2xx
 * answer, or onError with what failed. id is the request's id.
 */
public abstract class StringCallback {

    public abstract void onError(okhttp3.Call call, Exception e, int id);

    public abstract void onSuccess(String response, int id);
}
