package org.welnovel.ui.ActionBar;

import java.util.HashMap;

/**
 * The app's colours, by key. A key with no colour of its own is drawn black.
 */
public class Theme {

    private static final HashMap<String, Integer> colors = new HashMap<>();

    public static final String backgroundKey = "windowBackgroundWhite";

    static {
        colors.put(backgroundKey, 0xffffffff);
        // the keys of each part of the app
        colors.put("location_momentLocationCancle", 0xffe5534b);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }
}
