/*
 * Stand-in for the web-app SDK's Logger (com.jalvivo.mh.webapps.utils), an outside SDK that can't
 * be had: the SDK's log lines go to the proxy that the app sets.
 */
package com.jalvivo.mh.webapps.utils;

public class Logger {
    public interface LoggerProxy {
        void log(String tag, String message);
    }

    private static LoggerProxy proxy;

    public static void setLoggerProxy(LoggerProxy loggerProxy) {
        proxy = loggerProxy;
    }
}
