package org.welnovel.messenger;

/**
 * Build switches.
 */
public class BuildVars {

    /** Whether debug logs are written (this is a debug build). */
    public static boolean LOGS_ENABLED = true;
}
