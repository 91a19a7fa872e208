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
        // the app's views (rows, check boxes, banners, dialogs)
        colors.put("key_global_general_text_color", 0xff222222);
        colors.put("key_personalinfo_hint_color", 0xff8a8a8e);
        colors.put("key_dayb2b2b2_night979799", 0xffb2b2b2);
        colors.put("checkboxSquareUnchecked", 0xffa8a8a8);
        colors.put("checkboxSquareBackground", 0xff43a047);
        colors.put("checkboxSquareCheck", 0xffffffff);
        colors.put("key_nearbyWaveDefault", 0xff43a047);
        colors.put("chat_topPanelClose", 0xff8a8a8e);
        colors.put("key_anything_always_white", 0xffffffff);
        colors.put("windowBackgroundWhiteGrayIcon", 0xff8a8a8e);
        colors.put("dialogTextBlack", 0xff222222);
        colors.put("dialogButton", 0xff43a047);
        colors.put("key_global_light_color", 0xff43a047);
        colors.put("divider", 0xffe0e0e0);
        colors.put("key_dialog_select_count_color", 0xff222222);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    public static final String key_anything_always_white = "key_anything_always_white";
}
