/*
 * GlobalConfig keeps app-wide settings in one private SharedPreferences file and exposes each
 * setting as a property tied to a fixed key. Getters read the preferences on every access and fall
 * back to a per-key default when the key is absent, so there is no in-memory copy to keep in sync.
 * Most setters write with apply(), which updates the in-memory map at once and writes to disk in
 * the background; a few use commit(), which blocks until the disk write is done. Several
 * properties share keys: proxyConfig reads and writes the same four keys as proxyIp, proxyPort,
 * proxyUser and proxyPass, and passcodeSaltBytes is a Base64 view over passcodeSalt.
 * getPreferences() hands out the same preferences object, so other code can read or change these
 * keys directly.
 */
package org.welnovel.messenger.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64



import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.ProxyInfo

object GlobalConfig {

    /**
     * Assigned exactly once in the init block and never reassigned; every property below reads and
     * writes through this one instance.
     */
    private val prefs: SharedPreferences

    /**
     * Kotlin runs this block once, on first access to GlobalConfig, so ApplicationLoader.applicationContext
     * must already hold a context by then. prefs is assigned before ConfigInitializer.initialize()
     * so that anything it reads through this object finds the preferences open.
     */
    init {
        // MODE_PRIVATE limits the file to this app, and the name "GlobalConfig" is the file name,
        // so any other getSharedPreferences call with that name works on the same data.
        prefs = ApplicationLoader.applicationContext.getSharedPreferences("GlobalConfig", Context.MODE_PRIVATE)
        ConfigInitializer.initialize()
    }

    /**
     * Defaults to true until something stores false, so a fresh install starts with the feature
     * enabled.
     */
    var groupPhotosEnabled: Boolean
        get() = prefs.getBoolean("groupPhotosEnabled", true)
        set(value) = prefs.edit().putBoolean("groupPhotosEnabled", value).apply()

    /**
     * Returns "" rather than null when the key is missing; passing null to putString removes the
     * key, after which the getter gives "" again.
     */
    var supportUser: String?
        get() = prefs.getString("support_user", "")
        set(value) = prefs.edit().putString("support_user", value).apply()

    /**
     * Zero means no check has been recorded yet.
     */
    var lastSpaceCheck: Long
        get() = prefs.getLong("last_space_check", 0)
        set(value) {
            prefs.edit().putLong("last_space_check", value).apply()
        }

    var ignoreBatteryOptimizationsRemind: Boolean
        get() = prefs.getBoolean("ignoreBatteryOptimizationsRemind", true)
        set(value) {
            // commit() writes synchronously on the calling thread, unlike the apply() used by most
            // setters; its Boolean success result is discarded here.
            prefs.edit().putBoolean("ignoreBatteryOptimizationsRemind", value).commit()
        }

    /**
     * An unset theme reads as "", just as one explicitly set to "" does, so callers cannot tell
     * the two apart through this getter.
     */
    var theme: String
        get() = prefs.getString("theme", "") ?: ""
        set(value) = prefs.edit().putString("theme", value).apply()

    fun removeTheme() {
        // Deleting the key makes the getter fall back to "" and makes contains("theme") false,
        // which setting "" would not do.
        prefs.edit().remove("theme").apply()
    }

    var inChina: Boolean
        get() = prefs.getBoolean("inChina", false)
        set(value) = prefs.edit().putBoolean("inChina", value).apply()
    /**
     * Reads "3.5" until some version string has been stored; the elvis fallback only covers a null
     * coming back through the platform type.
     */
    var lastUpdateVersion: String
        get() = prefs.getString("lastUpdateVersion", "3.5") ?: "3.5"
        set(value) = prefs.edit().putString("lastUpdateVersion", value).apply()
    var themeChanged: Boolean
        get() = prefs.getBoolean("themeChanged", false)
        set(value) = prefs.edit().putBoolean("themeChanged", value).apply()
    var urlConfigObject: String
        get() = prefs.getString("urlConfigObject", "")?: ""
        set(value) {
            prefs.edit().putString("urlConfigObject", value).apply()
        }
    var miniProgramIconMapDataKey: String
        get() = prefs.getString("miniProgramIconMapDataKey", "")?: ""
        set(value) {
            prefs.edit().putString("miniProgramIconMapDataKey", value).apply()
        }
    /**
     * The default is null, so null means no referrer has ever been stored.
     */
    var installReferer: String?
        get() = prefs.getString("installReferer", null)
        set(value) {
            prefs.edit().putString("installReferer", value).apply()
        }

    var useFingerprint: Boolean
        get() = prefs.getBoolean("useFingerprint", true)
        set(value) = prefs.edit().putBoolean("useFingerprint", value).apply()

    var momentNeedLoad: Boolean
        get() = prefs.getBoolean("momentNeedLoad", false)
        set(value) = prefs.edit().putBoolean("momentNeedLoad", value).apply()

    var introCrashedTime: Long
        get() = prefs.getLong("intro_crashed_time", 0)
        set(value) = prefs.edit().putLong("intro_crashed_time", value).apply()

    /**
     * The stored key is "isFirstTimeInstallPotato", not the property name, so direct reads through
     * getPreferences() must use that key.
     */
    var firstTimeInstallPotato: Boolean
        get() = prefs.getBoolean("isFirstTimeInstallPotato", true)
        set(value) = prefs.edit().putBoolean("isFirstTimeInstallPotato", value).apply()
    /**
     * The default is computed on each read and is not saved: an unset value gives 18 when
     * AndroidUtilities.isTablet() is true and 16 otherwise, so it can change if that check
     * changes.
     */
    var fonsSize:Int
        get() = prefs.getInt("fons_size",if(AndroidUtilities.isTablet()) 18 else 16)
        set(value) = prefs.edit().putInt("fons_size", value).apply()

    /**
     * Reads 2 until a value is stored.
     */
    var keepMedia:Int
        get() = prefs.getInt("keep_media", 2)
        set(value) = prefs.edit().putInt("keep_media", value).apply()

    fun removeOverrideThemeWallpaper() {
        // Removes the key behind overrideThemeWallpaper, so that property reads its default of
        // false afterwards.
        prefs.edit().remove("overrideThemeWallpaper").apply()
    }

    var nmFlag:Int
        get() = prefs.getInt("nmFlag", 1)
        set(value) {
            prefs.edit().putInt("nmFlag", value).apply()
        }

    // A stored height below the minimum is raised to the minimum and saved.
    var kbdHeight:Int
        get() {
            // The default is the minimum itself, so a missing key never triggers the write-back
            // below.
            var height = prefs.getInt("kbd_height", AndroidUtilities.minKeyboardHeight)
            val minHeight = AndroidUtilities.minKeyboardHeight
            if (height < minHeight) {
                // Writing through the setter persists the corrected height, so later reads skip
                // this branch; e.g. a stored 100 with a minimum of 200 is saved as 200 and 200 is
                // returned.
                this@GlobalConfig.kbdHeight = minHeight
                height = AndroidUtilities.minKeyboardHeight
            }
            return height
        }
        set(value) = prefs.edit().putInt("kbd_height", value).apply()

    var kbdHeightLand:Int
        get() {
            // Same clamping as kbdHeight, with its own key and minimum for landscape; e.g. a
            // stored 50 with a landscape minimum of 150 is rewritten to 150.
            var height = prefs.getInt("kbd_height_land", AndroidUtilities.minKeyboardHeightLand)
            val minHeight = AndroidUtilities.minKeyboardHeightLand
            if (height < minHeight) {
                this@GlobalConfig.kbdHeightLand = minHeight
                height = AndroidUtilities.minKeyboardHeightLand
            }
            return height
        }
        set(value) = prefs.edit().putInt("kbd_height_land", value).apply()

    var otherKey: String
        get() = prefs.getString("OtherKey", "Other3") ?: "Other3"
        set(value) {
            prefs.edit().putString("OtherKey", value).apply()
        }

    fun grantPermission(appid: String, permission: String) {
        // The key joins appid and permission with '#'; e.g. appid "a1" and permission "camera" are
        // stored under "a1#camera".
        prefs.edit().putBoolean("$appid#$permission",true).apply()
    }

    /**
     * Only checks whether the key exists, not the stored Boolean, so an entry stored as false
     * would still count as granted.
     */
    fun hasPermission(appid: String, permission: String) = prefs.contains("$appid#$permission")

    var playOrderReversed:Boolean
        get() = prefs.getBoolean("playOrderReversed", false)
        set(value) = prefs.edit().putBoolean("playOrderReversed", value).apply()
    var forceClearWebCache: Boolean
        get() = prefs.getBoolean("forceClearWebCache", true)
        set(value) {
            // Defaults to true, so a fresh install reads true until something stores false; like
            // the other commit() setters, the write blocks the caller.
            prefs.edit().putBoolean("forceClearWebCache", value).commit()
        }
    /**
     * Shares the "proxy_ip" key with proxyConfig, so writing either one changes what the other
     * reads.
     */
    var proxyIp: String
        get() = prefs.getString("proxy_ip", "") ?: ""
        set(value) {
            prefs.edit().putString("proxy_ip", value).apply()
        }
    var proxyPass: String
        get() = prefs.getString("proxy_pass", "") ?: ""
        set(value) {
            prefs.edit().putString("proxy_pass", value).apply()
        }
    /**
     * Returns the raw stored string, while proxyConfig parses the same key; e.g. a stored "abc" is
     * returned here as "abc" but becomes port 1080 there.
     */
    var proxyPort: String
        get() = prefs.getString("proxy_port", "") ?: ""
        set(value) {
            prefs.edit().putString("proxy_port", value).apply()
        }
    /**
     * Reads "" both when nothing was stored and when proxyConfig removed the key for an empty
     * username.
     */
    var proxyUser: String
        get() = prefs.getString("proxy_user", "") ?: ""
        set(value) {
            prefs.edit().putString("proxy_user", value).apply()
        }
    var pushString: String
        get() = prefs.getString("pushString", "") ?: ""
        set(value) {
            prefs.edit().putString("pushString", value).apply()
        }
    var pushType: Int
        get() = prefs.getInt("pushType", 0)
        set(value) {
            prefs.edit().putInt("pushType", value).apply()
        }
    var raiseToSpeak: Boolean
        get() = prefs.getBoolean("raise_to_speak", true)
        set(value) {
            prefs.edit().putBoolean("raise_to_speak", value).apply()
        }
    var registerReported: Boolean
        get() = prefs.getBoolean("registerReported", false)
        set(value) {
            // Also written with commit(), so the flag is on disk before the setter returns.
            prefs.edit().putBoolean("registerReported", value).commit()
        }

    var repeatMode: Int
        get() = prefs.getInt("repeatMode", 0)
        set(value) {
            prefs.edit().putInt("repeatMode", value).apply()
        }
    var requestedLocationPermission: Boolean
        get() = prefs.getBoolean("requestedLocationPermission", false)
        set(value) {
            prefs.edit().putBoolean("requestedLocationPermission", value).apply()
        }
    var roundCamera16to9: Boolean
        get() = prefs.getBoolean("roundCamera16to9", true)
        set(value) {
            prefs.edit().putBoolean("roundCamera16to9", value).apply()
        }
    var saveGallery: Boolean
        get() = prefs.getBoolean("save_gallery", false)
        set(value) {
            prefs.edit().putBoolean("save_gallery", value).apply()
        }
    var selectedBackground: Int
        get() = prefs.getInt("selectedBackground", 1000001)
        set(value) {
            prefs.edit().putInt("selectedBackground", value).apply()
        }
    var selectedColor: Int
        get() = prefs.getInt("selectedColor", 0)
        set(value) {
            prefs.edit().putInt("selectedColor", value).apply()
        }
    var sendByEnter: Boolean
        get() = prefs.getBoolean("send_by_enter", false)
        set(value) {
            prefs.edit().putBoolean("send_by_enter", value).apply()
        }
    var hintSendPhotoByGroup: Boolean
        get() = prefs.getBoolean("hintSendPhotoByGroup", false)
        set(value) {
            prefs.edit().putBoolean("hintSendPhotoByGroup", value).apply()
        }
    var hintSendPhotoBySingle: Boolean
        get() = prefs.getBoolean("hintSendPhotoBySingle", false)
        set(value) {
            prefs.edit().putBoolean("hintSendPhotoBySingle", value).apply()
        }
    var shuffleMusic: Boolean
        get() = prefs.getBoolean("shuffleMusic", false)
        set(value) {
            prefs.edit().putBoolean("shuffleMusic", value).apply()
        }
    var supportId: Int
        get() = prefs.getInt("support_id", 0)
        set(value) {
            prefs.edit().putInt("support_id", value).apply()
        }
    var loopForStickers: Boolean
        get() = prefs.getBoolean("LoopForStickers", false)
        set(value) {
            prefs.edit().putBoolean("LoopForStickers", value).apply()
        }
    var inappCamera: Boolean
        get() = prefs.getBoolean("inappCamera", true)
        set(value) {
            prefs.edit().putBoolean("inappCamera", value).apply()
        }

    /**
     * Paired with removeOverrideThemeWallpaper, which deletes this key instead of storing false.
     */
    var overrideThemeWallpaper:Boolean
        get() = prefs.getBoolean("overrideThemeWallpaper", false)
        set(value) = prefs.edit().putBoolean("overrideThemeWallpaper", value).apply()

    var passcodeSaltBytes:ByteArray?
        get() = Base64.decode(passcodeSalt,Base64.DEFAULT)
        set(value) {
            // A null value is stored as the encoding of an empty array. The same Base64.DEFAULT
            // flags are used both ways, so bytes written here decode back to the same bytes.
            passcodeSalt = Base64.encodeToString(value?:byteArrayOf(), Base64.DEFAULT)
        }
    var passcodeHash: String
        get() = prefs.getString("passcodeHash", "") ?: ""
        set(value) {
            prefs.edit().putString("passcodeHash", value).apply()
        }
    /**
     * Holds the Base64 text behind passcodeSaltBytes; writing this directly with text that is not
     * Base64 makes the passcodeSaltBytes getter throw.
     */
    var passcodeSalt: String?
        get() = prefs.getString("passcodeSalt", "")
        set(value) {
            prefs.edit().putString("passcodeSalt", value).apply()
        }
    var passcodeType: Int
        get() = prefs.getInt("passcodeType", 0)
        set(value) {
            prefs.edit().putInt("passcodeType", value).apply()
        }

    fun setPayerName(uid:Int,name:String) {
        // One key per uid, e.g. uid 42 is stored under "payerName_42"; there is no method to
        // remove such entries.
        prefs.edit().putString("payerName_$uid",name).apply()
    }

    /**
     * Returns "" for a uid that has no stored name.
     */
    fun getPayerName(uid:Int):String = prefs.getString("payerName_$uid","")?:""

    var language: String?
        get() = prefs.getString("language", null)
        set(value) {
            prefs.edit().putString("language", value).apply()
        }
    var languageShowed2: String?
        get() = prefs.getString("language_showed2", null)
        set(value) {
            prefs.edit().putString("language_showed2", value).apply()
        }
    var lastAppPauseTime: Long
        get() = prefs.getLong("lastAppPauseTime", 0)
        set(value) {
            prefs.edit().putLong("lastAppPauseTime", value).apply()
        }
    /**
     * Reads -210000 until a value is stored.
     */
    var lastLocalId: Int
        get() = prefs.getInt("lastLocalId", -210000)
        set(value) {
            prefs.edit().putInt("lastLocalId", value).apply()
        }
    var lastPauseTime: Int
        get() = prefs.getInt("lastPauseTime", 0)
        set(value) {
            prefs.edit().putInt("lastPauseTime", value).apply()
        }
    var nmvk:Long
        get() = prefs.getLong("nmvk", 0L)
        set(value) {
            prefs.edit().putLong("nmvk", value).apply()
        }
    var allowChannel: Boolean
        get() = prefs.getBoolean("allowChannel", false)
        set(value) {
            prefs.edit().putBoolean("allowChannel", value).apply()
        }
    var allowContact: Boolean
        get() = prefs.getBoolean("allowContact", false)
        set(value) {
            prefs.edit().putBoolean("allowContact", value).apply()
        }
    var allowGroup: Boolean
        get() = prefs.getBoolean("allowGroup", false)
        set(value) {
            prefs.edit().putBoolean("allowGroup", value).apply()
        }
    var allowPrivate: Boolean
        get() = prefs.getBoolean("allowPrivate", false)
        set(value) {
            prefs.edit().putBoolean("allowPrivate", value).apply()
        }
    var appLocked:Boolean
        get() = prefs.getBoolean("appLocked", false)
        set(value) {
            prefs.edit().putBoolean("appLocked", value).apply()
        }
    var proxyConfig: ProxyInfo
        get() = ProxyInfo(
            prefs.getString("proxy_ip", "") ?: "",
            prefs.getString("proxy_port", null)?.toIntOrNull() ?: 1080,
            prefs.getString("proxy_user", "") ?: "",
            prefs.getString("proxy_pass", "") ?: ""
        )
        set(value) {
            // One editor so all four keys change together in a single apply() instead of four
            // separate writes.
            val editor = prefs.edit()
            editor.putString("proxy_ip", value.address)
            // Stored as decimal text so the getter's toIntOrNull() reads it back unchanged;
            // proxyPort returns this same text.
            editor.putString("proxy_port", value.port.toString())

            // empty credentials are removed instead of stored
            if (value.username.isEmpty()) {
                // A removed key reads back as "" through both this getter and proxyUser, so
                // readers see the same result as an empty string.
                editor.remove("proxy_user")
            } else {
                editor.putString("proxy_user", value.username)
            }

            if (value.password.isEmpty()) {
                editor.remove("proxy_pass")
            } else {
                editor.putString("proxy_pass", value.password)
            }
            editor.apply()

        }
    /**
     * Reads 60 * 60 = 3600 until a value is stored.
     */
    var autoLockIn:Int
        get() = prefs.getInt("autoLockIn", 60 * 60)
        set(value) {
            prefs.edit().putInt("autoLockIn", value).apply()
        }
    var autoplayGif: Boolean
        get() = prefs.getBoolean("autoplay_gif", true)
        set(value) {
            prefs.edit().putBoolean("autoplay_gif", value).apply()
        }
    var bothint:Boolean
        get() = prefs.getBoolean("bothint", false)
        set(value) {
            prefs.edit().putBoolean("bothint", value).apply()
        }
    var cameraCache:String
        get() = prefs.getString("cameraCache", null)?:""
        set(value) {
            prefs.edit().putString("cameraCache", value).apply()
        }
    var channelIntro: Boolean
        get() = prefs.getBoolean("channel_intro", false)
        set(value) {
            prefs.edit().putBoolean("channel_intro", value).apply()
        }
    var compressVideo2: Int
        get() = prefs.getInt("compress_video2", 1)
        set(value) {
            prefs.edit().putInt("compress_video2", value).apply()
        }
    var currentProcessId:Int
        get() = prefs.getInt("currentProcessId", 0)
        set(value) {
            // A plain stored Int; reading it returns whatever was last written, or 0 if nothing
            // was.
            prefs.edit().putInt("currentProcessId", value).apply()
        }
    var selectedAccount: Int
        get() = prefs.getInt("selectedAccount", 0)
        set(value) {
            prefs.edit().putInt("selectedAccount", value).apply()
        }

    var customTabs: Boolean
        get() = prefs.getBoolean("custom_tabs", true)
        set(value) {
            prefs.edit().putBoolean("custom_tabs", value).apply()
        }

    var defaultCoinTypeForCollection:String
        get() = prefs.getString("defaultCoinTypeForCollection","")?:""
        set(value) = prefs.edit().putString("defaultCoinTypeForCollection", value).apply()
    var defaultCoinTypeForDesposit:String
        get() = prefs.getString("defaultCoinTypeForDesposit","")?:""
        set(value) {
            prefs.edit().putString("defaultCoinTypeForDesposit", value).apply()
        }
    var defaultCoinTypeForPayout:String
        get() = prefs.getString("defaultCoinTypeForPayout","")?:""
        set(value) = prefs.edit().putString("defaultCoinTypeForPayout", value).apply()
    var defaultCoinTypeForWithdraw:String
        get() = prefs.getString("defaultCoinTypeForWithdraw","")?:""
        set(value) = prefs.edit().putString("defaultCoinTypeForWithdraw", value).apply()
    var directShare: Boolean
        get() = prefs.getBoolean("direct_share", true)
        set(value) {
            prefs.edit().putBoolean("direct_share", value).apply()
        }
    var showCreateLocationGroupNewLabel:Boolean
        get() = prefs.getBoolean("showCreateLocationGroupNewLabel", true)
        set(value) {
            prefs.edit().putBoolean("showCreateLocationGroupNewLabel", value).apply()
        }
    var showCreateTagGroupNewLabel:Boolean
        get() = prefs.getBoolean("showCreateTagGroupNewLabel", true)
        set(value) {
            prefs.edit().putBoolean("showCreateTagGroupNewLabel", value).apply()
        }
    var isPreviousOk:Boolean
        get() = prefs.getBoolean("isPreviousOk", true)
        set(value) = prefs.edit().putBoolean("isPreviousOk", value).apply()
    /**
     * Defaults to false, so it stays false until a caller stores true.
     */
    var processdOldData:Boolean
        get() = prefs.getBoolean("processdOldData", false)
        set(value) = prefs.edit().putBoolean("processdOldData", value).apply()
    var proxyEnabled:Boolean
        get() = prefs.getBoolean("proxy_enabled", false)
        set(value) = prefs.edit().putBoolean("proxy_enabled", value).apply()
    var proxyEnabledCalls: Boolean
        get() = prefs.getBoolean("proxy_enabled_calls", false)
        set(value) {
            // A separate key from proxy_enabled, so the two flags are set independently.
            prefs.edit().putBoolean("proxy_enabled_calls", value).apply()
        }
    var firstStartUp: Boolean
        get() = prefs.getBoolean("FirstStartUp", true)
        set(value) {
            // Written with commit(), so the cleared flag is already on disk when the setter
            // returns; the key is "FirstStartUp" with a capital F.
            prefs.edit().putBoolean("FirstStartUp", value).commit()
        }

    /** The preferences that hold this config (and what other parts keep beside it). */
    @JvmStatic
    fun getPreferences(): SharedPreferences = prefs
}
