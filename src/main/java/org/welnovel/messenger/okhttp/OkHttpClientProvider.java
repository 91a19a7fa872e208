package org.welnovel.messenger.okhttp;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttp client, set when the app starts.
 */
public class OkHttpClientProvider {

    private static volatile OkHttpClient client;

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
