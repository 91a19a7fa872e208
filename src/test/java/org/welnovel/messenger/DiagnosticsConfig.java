package org.welnovel.messenger;

import com.google.gson.Gson;

import java.lang.reflect.Field;

/** The diagnostics config as the server would give it (its URL is hidden, so it is never fetched here). */
final class DiagnosticsConfig {

    private DiagnosticsConfig() {
    }

    static void set(String json) throws Exception {
        Object config = new Gson().fromJson(json, Class.forName("org.welnovel.messenger.UploadConfigController$Config"));
        Field field = UploadConfigController.class.getDeclaredField("config");
        field.setAccessible(true);
        field.set(UploadConfigController.getInstance(), config);
    }
}
