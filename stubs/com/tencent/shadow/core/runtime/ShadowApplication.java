/*
 * Stand-in for the plug-in framework's ShadowApplication (com.tencent.shadow.core.runtime), whose
 * host is not rebuilt here: the plug-in runs as an ordinary app, so this is a plain Application.
 */
package com.tencent.shadow.core.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ShadowApplication extends Application {

    static Application current;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        current = this;
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    /** Forwards the lifecycle of the plug-in's activities (all ShadowActivity) to the callbacks. */
    public void registerActivityLifecycleCallbacks(final ShadowActivityLifecycleCallbacks callbacks) {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof ShadowActivity) callbacks.onActivityCreated((ShadowActivity) a, b);
            }
            public void onActivityStarted(Activity a) {
                if (a instanceof ShadowActivity) callbacks.onActivityStarted((ShadowActivity) a);
            }
            public void onActivityResumed(Activity a) {
                if (a instanceof ShadowActivity) callbacks.onActivityResumed((ShadowActivity) a);
            }
            public void onActivityPaused(Activity a) {
                if (a instanceof ShadowActivity) callbacks.onActivityPaused((ShadowActivity) a);
            }
            public void onActivityStopped(Activity a) {
                if (a instanceof ShadowActivity) callbacks.onActivityStopped((ShadowActivity) a);
            }
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
                if (a instanceof ShadowActivity) callbacks.onActivitySaveInstanceState((ShadowActivity) a, b);
            }
            public void onActivityDestroyed(Activity a) {
                if (a instanceof ShadowActivity) callbacks.onActivityDestroyed((ShadowActivity) a);
            }
        });
    }
}
