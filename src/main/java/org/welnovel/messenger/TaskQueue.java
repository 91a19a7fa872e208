package org.welnovel.messenger;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread that runs the posted tasks one after another.
 */
public class TaskQueue {

    private final Handler handler;

    public TaskQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void postRunnable(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void cancelRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Stops the thread once the tasks already posted have run. */
    public void shutdown() {
        handler.getLooper().quitSafely();
    }
}
