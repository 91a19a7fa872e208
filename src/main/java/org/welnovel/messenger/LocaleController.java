package org.welnovel.messenger;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language: the system's locale, followed on configuration changes.
 */
public class LocaleController {

    private static volatile LocaleController instance;

    private Locale currentLocale = Locale.getDefault();

    public static LocaleController getInstance() {
        if (instance == null) {
            synchronized (LocaleController.class) {
                if (instance == null) {
                    instance = new LocaleController();
                }
            }
        }
        return instance;
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (!newConfig.getLocales().isEmpty()) {
            currentLocale = newConfig.getLocales().get(0);
            currentLocaleInfo.shortName = currentLocale.getLanguage();
        }
    }

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    /** The language in use: its short name ("en", "zh", ...). */
    public static class LocaleInfo {
        public String shortName;
    }

    public LocaleInfo currentLocaleInfo = new LocaleInfo();

    {
        currentLocaleInfo.shortName = currentLocale.getLanguage();
    }

    public static String formatString(int res, Object... args) {
        return ApplicationLoader.applicationContext.getString(res, args);
    }

    public boolean isChineseLanguage() {
        return "zh".equals(currentLocale.getLanguage());
    }
}
