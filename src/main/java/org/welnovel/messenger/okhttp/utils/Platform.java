/*
 * Decides once, when the class loads, where tasks run. If android.os.Build can be loaded, tasks
 * are posted to the main thread's looper; otherwise each executor is a new, unbounded cached
 * thread pool. get() returns that single shared choice.
 */
package org.welnovel.messenger.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 提供平台相关的线程执行器
 */
public class Platform {
    private static final Platform instance = findPlatform();

    private static Platform findPlatform() {
    	try {
	         Class.forName("android.os.Build");
	         return new AndroidPlatform();
	     } catch (ClassNotFoundException e) {
             return new Platform();
	     }
    }

    public static Platform get() {
        /**
         * 输出日志
         */
        DebugLog.logError(instance.getClass().toString());
        return instance;
    }

    public Executor createExecutor() {
        //无限制的线程执行池
        return Executors.newCachedThreadPool();
    }

    /**
     * Creates a new executor on every call, so off Android each task starts its own thread pool.
     */
    public void execute2(Runnable task) {
    	createExecutor().execute(task);
    }

    static class AndroidPlatform extends Platform {

        @Override
        public Executor createExecutor() {
            return new MainThreadExecutor();
        }

        static class MainThreadExecutor implements Executor {

            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        }
    }
}
