package org.welnovel.messenger.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ProxyInfo;

import testutil.AppTest;

/** GlobalConfig holds the first app's preferences for the whole process: one scenario. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {

    private final SharedPreferences stored =
            AppTest.context().getSharedPreferences("GlobalConfig", Context.MODE_PRIVATE);

    @Test
    public void typedSettingsPersistAndReadBack() {
        GlobalConfig config = GlobalConfig.INSTANCE;
        assertTrue(config.getGroupPhotosEnabled());
        config.setGroupPhotosEnabled(false);
        config.setTheme("night");
        config.setKeepMedia(5);
        config.setLastSpaceCheck(42L);
        assertFalse(stored.getBoolean("groupPhotosEnabled", true));
        assertEquals("night", stored.getString("theme", null));
        assertEquals(5, stored.getInt("keep_media", 0));
        assertFalse(config.getGroupPhotosEnabled());
        assertEquals("night", config.getTheme());
        config.removeTheme();
        assertEquals("", config.getTheme());

        // mini-program permissions and payer names
        assertFalse(config.hasPermission("abc", "camera"));
        config.grantPermission("abc", "camera");
        assertTrue(config.hasPermission("abc", "camera"));
        assertFalse(config.hasPermission("abc", "location"));
        config.setPayerName(42, "Ann");
        assertEquals("Ann", config.getPayerName(42));
        assertEquals("", config.getPayerName(43));

        // the proxy settings share their keys, the port one type for both
        assertEquals(1080, config.getProxyConfig().getPort());
        config.setProxyConfig(new ProxyInfo("127.0.0.1", 1090, "", "secret"));
        assertEquals("1090", config.getProxyPort());
        assertEquals("127.0.0.1", config.getProxyIp());
        assertEquals("secret", config.getProxyPass());
        assertFalse(stored.contains("proxy_user"));

        config.setProxyPort("2000");
        config.setProxyUser("bob");
        ProxyInfo proxy = config.getProxyConfig();
        assertEquals(2000, proxy.getPort());
        assertEquals("bob", proxy.getUsername());

        // a keyboard height below the minimum is raised and stored
        int min = AndroidUtilities.minKeyboardHeight;
        assertEquals(min, config.getKbdHeight());
        config.setKbdHeight(min - 10);
        assertEquals(min, config.getKbdHeight());
        assertEquals(min, stored.getInt("kbd_height", 0));
        config.setKbdHeight(min + 10);
        assertEquals(min + 10, config.getKbdHeight());
    }
}
