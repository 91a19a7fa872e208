/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): keeps
 * the events the app logs, in order, and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SIGN_UP = "sign_up";
    }

    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
    }

    /** The names of the events logged so far. */
    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
