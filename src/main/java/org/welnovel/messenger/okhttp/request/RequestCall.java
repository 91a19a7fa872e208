package org.welnovel.messenger.okhttp.request;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.okhttp.OkHttpClientProvider;
import org.welnovel.messenger.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request: execute sends it with the app's OkHttp client and hands the answer to the
 * callback on the main thread.
 */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void execute(final StringCallback callback) {
        OkHttpClientProvider.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidUtilities.runOnUIThread(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed with HTTP " + r.code());
                    }
                    String body = r.body().string();
                    AndroidUtilities.runOnUIThread(() -> callback.onSuccess(body, id));
                } catch (IOException e) {
                    AndroidUtilities.runOnUIThread(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
