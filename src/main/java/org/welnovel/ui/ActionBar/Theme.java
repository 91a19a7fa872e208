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
        colors.put("key_pwdDigitColor", 0xffe5534b);
        colors.put("key_buttonEnabledColor", 0xffe5534b);
        colors.put("key_buttonDisabledColor", 0xfff2a9a5);
        colors.put("key_rpm_type_select_bg_color", 0xffffffff);
        colors.put("key_rpm_type_select_divider_color", 0xffe6e6e6);
        colors.put("key_rpm_confirm_bg", 0xffe5534b);
        colors.put("key_rpm_open_button", 0xfff7d58b);
        colors.put("key_fingerprint_alert_text", 0xff222222);
        colors.put("key_fingerprint_alert_bg", 0xffffffff);
        colors.put("key_fingerprint_alert_divider", 0xffe0e0e0);
        colors.put("key_fingerprint_alert_icon", 0xffe5534b);
        colors.put("mainColor", 0xff43a047);
        colors.put("key_keyboard_emoji_tab_icon_color", 0xff8a8a8e);
        colors.put("key_walletBg", 0xfff4f5f7);
        colors.put("key_walletFocusItemBg", 0xffffffff);
        colors.put("key_walletFocusItemQuotationGreen", 0xff2bb673);
        colors.put("key_walletFocusItemQuotationRed", 0xffe9494f);
        colors.put("key_walletAssetDetailDivider", 0xffe6e6e6);
        colors.put("key_walletAssetDetailText", 0xff222222);
        colors.put("key_walletAssetDetailHint", 0xff8a8a8a);
        colors.put("key_walletAssetDetailValue", 0xff3a76f0);
        colors.put("key_buy_coin_container_bg", 0xfff1f2f4);
        colors.put("key_buy_coin_container_selected_bg", 0xff3a76f0);
        colors.put("key_buy_coin_main_text", 0xff222222);
        colors.put("key_buy_coin_selected_text", 0xffffffff);
        colors.put("key_pay_type_text", 0xff222222);
        colors.put("location_momentLocationCancle", 0xffe5534b);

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
        colors.put("fragmentWhiteBackground", 0xffffffff);
        colors.put("key_day323232_nightffffff", 0xff323232);
        colors.put("key_dayededed_night414141", 0xffededed);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    /** Whether the system shows the night theme. */
    public static boolean isNightMode() {
        int mode = org.welnovel.messenger.ApplicationLoader.applicationContext.getResources().getConfiguration().uiMode;
        return (mode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** A rectangle of the colour with the corners rounded by the radius. */
    public static android.graphics.drawable.Drawable createRoundRectDrawable(int radius, int color) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A colour given as text: "#rrggbb" / "#aarrggbb", or else a key of the theme. */
    public static int getColorInt(String color) {
        if (color != null && color.startsWith("#")) {
            return android.graphics.Color.parseColor(color);
        }
        return getColor(color);
    }

    public static final String key_anything_always_white = "key_anything_always_white";

    public static final String key_buttonEnabledColor = "key_buttonEnabledColor";
    public static final String key_buttonDisabledColor = "key_buttonDisabledColor";
    public static final String key_pwdDigitColor = "key_pwdDigitColor";
    /** Gives a view its colours in place of the app's theme (a dialog's own palette). */
    public interface ResourcesProvider {
    }

    /** A rounded rectangle of the colour with a stroke of the given width and colour. */
    public static android.graphics.drawable.Drawable createStrokedRoundRectDrawable(float radius, int color, int strokeWidth, int strokeColor) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** The emoji keyboard's nine category icons and its sticker button (placeholder shapes). */
    public static android.graphics.drawable.Drawable emojiTabIcon1 = tabIcon(), emojiTabIcon2 = tabIcon(), emojiTabIcon3 = tabIcon(),
            emojiTabIcon4 = tabIcon(), emojiTabIcon5 = tabIcon(), emojiTabIcon6 = tabIcon(), emojiTabIcon7 = tabIcon(),
            emojiTabIcon8 = tabIcon(), emojiTabIcon9 = tabIcon(), stickerTabButtonDrawable = tabIcon();

    private static android.graphics.drawable.Drawable tabIcon() {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        drawable.setColor(0xff8a8a8e);
        drawable.setSize(org.welnovel.messenger.AndroidUtilities.dp(22), org.welnovel.messenger.AndroidUtilities.dp(22));
        return drawable;
    }

    public static void setDrawableColor(android.graphics.drawable.Drawable drawable, int color) {
        drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN));
    }

    /** A background that darkens while pressed. */
    public static android.graphics.drawable.Drawable createSelectorDrawable(boolean whiteBackground) {
        android.graphics.drawable.StateListDrawable drawable = new android.graphics.drawable.StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new android.graphics.drawable.ColorDrawable(0x1a000000));
        drawable.addState(new int[0], new android.graphics.drawable.ColorDrawable(whiteBackground ? 0xffffffff : 0));
        return drawable;
    }
}
