/*
 * Stand-in for the Breakpad native crash reporter (com.google.breakpad), whose native library
 * can't be had: it keeps the dump folder and installs no native handler.
 */
package com.google.breakpad;

import java.io.File;

public class Breakpad {
    private static String dumpDir;

    public static void init(String dir) {
        new File(dir).mkdirs();
        dumpDir = dir;
    }
}
