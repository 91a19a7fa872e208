/*
 * Holds the application settings and component lists read from one plugin's AndroidManifest.xml as
 * constant tables, and hands them to the plugin runtime through the getters of the runtime
 * PluginManifest interface it implements. Every table is a static final field built once when the
 * class is initialized, so all instances share the same data and no call changes it. The string
 * getters return literals, the theme getter returns a style id from the imported R class, and the
 * component getters return the four static arrays. No getter takes arguments, holds state between
 * calls or depends on the order in which the getters are called.
 */
package com.tencent.shadow.core.manifest_parser;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * 插件的AndroidManifest.xml解析所得的数据类
 * <p>
 * 该类中的数据按照从插件的AndroidManifest.xml中解析所得的数据结构进行存储
 */
public class PluginManifest implements com.tencent.shadow.core.runtime.PluginManifest {
    /**
     * Returns a literal instead of reading the applicationPackageName constant below, though both
     * hold the same text. A change of the plugin package must therefore be made in both places, in
     * every provider authority and in the two receiver actions that begin with this prefix, since
     * none of them is derived from the others.
     */
    public final String getApplicationPackageName() {
        return "tadb.knyvzmmx.frflxcfwv";
    }

    /**
     * Returns the application class name as a literal matching applicationClassName below, so the
     * two must change together. The name is a plain string, so the compiler does not check that
     * the class exists in the plugin. Being final, no subclass can report a different class.
     */
    public final String getApplicationClassName() {
        return "org.welnovel.messenger.ApplicationLoader";
    }

    /**
     * Returns, as a literal matching appComponentFactory below, a factory class that lives in the
     * runtime package rather than in the plugin's own code.
     */
    public final String getAppComponentFactory() {
        return "com.tencent.shadow.core.runtime.ShadowAppComponentFactory";
    }

    /**
     * Returns the shared static array itself, not a copy, as Java passes array references. A
     * caller that writes into it changes what every later caller sees, so the result must be
     * treated as read-only.
     */
    public final ActivityInfo[] getActivities() {
        return activities;
    }

    /**
     * Returns the same shared services array on every call, with the same read-only rule as
     * getActivities.
     */
    public final ServiceInfo[] getServices() {
        return services;
    }

    /**
     * Returns the same shared receivers array on every call. Entries inside it may carry a null
     * action list, so callers must check for null.
     */
    public final ReceiverInfo[] getReceivers() {
        return receivers;
    }

    /**
     * Returns the same shared providers array on every call, in the order the entries are declared
     * below.
     */
    public final ProviderInfo[] getProviders() {
        return providers;
    }

    /**
     * Returns applicationTheme, the style id taken from the imported R class. It is the only
     * application setting here that is not a string literal.
     */
    public final int getApplicationTheme() {
        return applicationTheme;
    }

    private static final String applicationPackageName = "tadb.knyvzmmx.frflxcfwv";
    private static final String applicationClassName = "org.welnovel.messenger.ApplicationLoader";
    private static final String appComponentFactory = "com.tencent.shadow.core.runtime.ShadowAppComponentFactory";
    /**
     * Application-wide theme, a style id resolved through the imported R class. If that style is
     * renamed in the plugin's resources, this line stops compiling instead of failing at run time.
     */
    private static final int applicationTheme = R.style.Theme_TMessages_Start;

    /**
     * One ActivityInfo per activity, in declaration order, each built from the class name and four
     * int values whose meaning is fixed by the ActivityInfo constructor. The first int is used as
     * a theme. It is 0 where the entry gives none, a style id from the plugin's own R class or
     * from another package's R class, or a platform resource id written as a bare number. The
     * other three are kept as hex flags or small integers; most entries end in -1, and a few end
     * in 1 or 14. Class names are strings, so moving an activity to another package needs a
     * matching edit here.
     */
    private static final ActivityInfo[] activities = {
            new ActivityInfo("org.welnovel.ui.SplashScreenActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.SplashScreenTheme,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.LaunchActivity",
                    0x00000000,
                    0x00000cb0,
                    0x00000020,
                    -1),
            new ActivityInfo("org.welnovel.ui.ShareActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.Theme_TMessages_Transparent,
                    0x00000cb0,
                    0x00000020,
                    -1),
            new ActivityInfo("org.welnovel.ui.ManageSpaceActivity",
                    0x00000000,
                    0x00000cb0,
                    0x00000020,
                    -1),
            new ActivityInfo("org.welnovel.ui.IntroActivity",
                    0x00000000,
                    0x000004b0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.messenger.OpenChatReceiver",
                    0x00000000,
                    0x000004b0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.PopupNotificationActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.Theme_TMessages_PopupNotification,
                    0x00000ff0,
                    0x00000012,
                    -1),
            new ActivityInfo("org.welnovel.ui.VoIPActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.Activity_transparent_theme,
                    0x00000cb0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.VoIPPermissionActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.Theme_TMessages_Transparent,
                    0x00000cb0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.VoIPFeedbackActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.Theme_TMessages_TransparentWithAlerts,
                    0x00000cb0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.bradarex.apprtc.SettingsActivity",
                    16973934,
                    0x00000000,
                    0x00000000,
                    1),
            new ActivityInfo("org.welnovel.ui.SdkOAuthActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.DigitalCurrencyTransferActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("im.potato.potato_sdk.LoginActivity",
                    0x00000000,
                    0x000004a0,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity2",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity3",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity4",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity5",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("org.welnovel.ui.miniProgram.activity.MiniProgramUIActivity6",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.blankj.utilcode.util.UtilsTransActivity4MainProcess",
                    tadb.knyvzmmx.frflxcfwv.R.style.ActivityTranslucent,
                    0x000004a0,
                    0x00000003,
                    -1),
            new ActivityInfo("com.blankj.utilcode.util.UtilsTransActivity",
                    tadb.knyvzmmx.frflxcfwv.R.style.ActivityTranslucent,
                    0x000004a0,
                    0x00000003,
                    -1),
            new ActivityInfo("com.web.browser.view.main.ScanActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    1),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.activities.WebAppActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    14),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.activities.OpenWebActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000010,
                    1),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.matisse.ui.WebSdkMatisseActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.matisse.internal.ui.AlbumPreviewActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.matisse.internal.ui.SelectedPreviewActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("com.jalvivo.mh.webapp_extensions.activities.TakePhotoActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000000,
                    0x00000000,
                    1),
            new ActivityInfo("cn.bertsir.zbar.QRActivity",
                    0x00000000,
                    0x000004a0,
                    0x00000000,
                    -1),
            new ActivityInfo("com.soundcloud.android.crop.CropImageActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    1),
            new ActivityInfo("com.mh.webappStart.test.audio.TestZZBMediaPlayerActivity",
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("com.mh.webappStart.android_plugin_impl.plugins.plugin_impl.media.audio.background.PlayingDetailActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.mh.webappStart.test.audio.BackgroundPlayActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.mh.webappStart.test.audio.ManyAudioPlayActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.mh.webappStart.test.audio.SingleAudioPlayActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.mh.webappStart.test.CZTestActivity",
                    org.litepal.R.style.Theme_AppCompat_Light_NoActionBar,
                    0x00000480,
                    0x00000000,
                    -1),
            new ActivityInfo("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                    16973840,
                    0x00000000,
                    0x00000000,
                    -1),
            new ActivityInfo("com.google.android.gms.common.api.GoogleApiActivity",
                    16973840,
                    0x00000000,
                    0x00000000,
                    -1),
    };

    /**
     * Services carry only their class name, with no actions or flags. Each entry is a plain
     * string, so the compiler checks neither that the class exists nor that a name appears only
     * once. The array keeps declaration order, which is the order getServices hands them out.
     */
    private static final ServiceInfo[] services = {
            new ServiceInfo("org.welnovel.messenger.GcmPushListenerService"),
            new ServiceInfo("com.google.android.gms.measurement.AppMeasurementService"),
            new ServiceInfo("org.welnovel.messenger.PtChooserTargetService"),
            new ServiceInfo("org.welnovel.messenger.BringAppForegroundService"),
            new ServiceInfo("org.welnovel.messenger.NotificationsService"),
            new ServiceInfo("org.welnovel.messenger.NotificationRepeat"),
            new ServiceInfo("org.welnovel.messenger.ClearCacheService"),
            new ServiceInfo("org.welnovel.messenger.VideoEncodingService"),
            new ServiceInfo("org.welnovel.messenger.LocationSharingService"),
            new ServiceInfo("org.welnovel.messenger.voip.VoIPService"),
            new ServiceInfo("org.welnovel.messenger.MusicPlayerService"),
            new ServiceInfo("org.welnovel.messenger.MusicBrowserService"),
            new ServiceInfo("org.welnovel.messenger.FloatingAvatarService"),
            new ServiceInfo("org.welnovel.ui.Stories.recorder.StoryUploadingService"),
            new ServiceInfo("com.web.browser.service.downloads.DownloadService"),
            new ServiceInfo("com.mh.webappStart.android_plugin_impl.plugins.plugin_impl.media.audio.background.PlayService"),
            new ServiceInfo("com.google.firebase.components.ComponentDiscoveryService"),
            new ServiceInfo("com.snail.antifake.jni.EmulatorCheckService"),
            new ServiceInfo("androidx.room.MultiInstanceInvalidationService"),
            new ServiceInfo("com.google.android.gms.auth.api.signin.RevocationBoundService"),
            new ServiceInfo("com.google.firebase.messaging.FirebaseMessagingService"),
            new ServiceInfo("com.google.android.gms.measurement.AppMeasurementJobService"),
            new ServiceInfo("com.google.firebase.sessions.SessionLifecycleService"),
            new ServiceInfo("com.google.android.datatransport.runtime.backends.TransportBackendDiscovery"),
            new ServiceInfo("com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService"),
    };
    /**
     * Each receiver pairs a class name with the intent actions it declares. Entries that declare
     * none pass null rather than an empty array, so any code that walks the actions must guard
     * against null. An action may be listed under more than one receiver: MEDIA_BUTTON appears
     * both for the music-player receiver and for the VoIP media-button receiver. Two actions are
     * built from the plugin package name and change with it.
     */
    private static final ReceiverInfo[] receivers = {
            new ReceiverInfo("com.google.android.gms.measurement.AppMeasurementReceiver", new String[]{
                    "com.google.android.gms.measurement.UPLOAD",
            }),
            new ReceiverInfo("org.welnovel.messenger.AutoMessageHeardReceiver", new String[]{
                    "tadb.knyvzmmx.frflxcfwv.ACTION_MESSAGE_HEARD",
            }),
            new ReceiverInfo("org.welnovel.messenger.HomeKeyReceiver", new String[]{
                    "android.intent.action.CLOSE_SYSTEM_DIALOGS",
            }),
            new ReceiverInfo("org.welnovel.messenger.AutoMessageReplyReceiver", new String[]{
                    "tadb.knyvzmmx.frflxcfwv.ACTION_MESSAGE_REPLY",
            }),
            new ReceiverInfo("org.welnovel.messenger.CallReceiver", new String[]{
                    "android.intent.action.PHONE_STATE",
            }),
            new ReceiverInfo("org.welnovel.messenger.MusicPlayerReceiver", new String[]{
                    "org.welnovel.android.musicplayer.close",
                    "org.welnovel.android.musicplayer.pause",
                    "org.welnovel.android.musicplayer.next",
                    "org.welnovel.android.musicplayer.play",
                    "org.welnovel.android.musicplayer.previous",
                    "android.intent.action.MEDIA_BUTTON",
            }),
            new ReceiverInfo("org.welnovel.messenger.voip.VoIPMediaButtonReceiver", new String[]{
                    "android.intent.action.MEDIA_BUTTON",
            }),
            new ReceiverInfo("org.welnovel.messenger.AppStartReceiver", new String[]{
                    "org.welnovel.start",
                    "android.intent.action.BOOT_COMPLETED",
            }),
            new ReceiverInfo("org.welnovel.messenger.WearReplyReceiver", new String[]{
                    "org.welnovel.messenger.ACTION_WEAR_REPLY",
            }),
            new ReceiverInfo("org.welnovel.messenger.StopLiveLocationReceiver", null),
            new ReceiverInfo("org.welnovel.messenger.PopupReplyReceiver", null),
            new ReceiverInfo("org.welnovel.messenger.ShareBroadcastReceiver", null),
            new ReceiverInfo("org.welnovel.messenger.CustomTabsCopyReceiver", null),
            new ReceiverInfo("org.welnovel.messenger.NotificationDismissReceiver", null),
            new ReceiverInfo("org.welnovel.messenger.voip.VoIPActionsReceiver", null),
            new ReceiverInfo("com.adjust.sdk.AdjustReferrerReceiver", new String[]{
                    "com.android.vending.INSTALL_REFERRER",
            }),
            new ReceiverInfo("org.welnovel.plugin.receiver.PluginMaskReceiver", new String[]{
                    "org.welnovel.plugin.receiver.action.PLUGIN_MASK",
            }),
            new ReceiverInfo("org.welnovel.plugin.receiver.VoipPluginReceiver", new String[]{
                    "org.welnovel.plugin.receiver.action.VOIP_PLUGIN",
            }),
            new ReceiverInfo("com.google.firebase.iid.FirebaseInstanceIdReceiver", new String[]{
                    "com.google.android.c2dm.intent.RECEIVE",
            }),
            new ReceiverInfo("androidx.profileinstaller.ProfileInstallReceiver", new String[]{
                    "androidx.profileinstaller.action.INSTALL_PROFILE",
                    "androidx.profileinstaller.action.SKIP_FILE",
                    "androidx.profileinstaller.action.SAVE_PROFILE",
                    "androidx.profileinstaller.action.BENCHMARK_OPERATION",
            }),
            new ReceiverInfo("com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver", null),
    };
    /**
     * Each provider holds a class name, an authority and a boolean. The first five entries, all
     * file-provider classes, pass true, and the last three pass false. Every authority is the
     * plugin package name followed by a distinct suffix. Android requires authorities to be unique
     * across installed apps, so the prefix keeps these apart from other packages, and the distinct
     * suffixes keep them apart from each other.
     */
    private static final ProviderInfo[] providers = {
            new ProviderInfo("androidx.core.content.FileProvider", "tadb.knyvzmmx.frflxcfwv.provider", true),
            new ProviderInfo("agent.AgentWebFileProvider", "tadb.knyvzmmx.frflxcfwv.AgentWebFileProvider", true),
            new ProviderInfo("com.blankj.utilcode.util.UtilsFileProvider", "tadb.knyvzmmx.frflxcfwv.utilcode.fileprovider", true),
            new ProviderInfo("com.iceteck.silicompressorr.provider.GenericFileProvider", "tadb.knyvzmmx.frflxcfwv.iceteck.silicompressor.provider", true),
            new ProviderInfo("com.jalvivo.mh.webapp_extensions.utils.WebSdkFileProvider", "tadb.knyvzmmx.frflxcfwv.websdk.fileprovider", true),
            new ProviderInfo("com.squareup.picasso.PicassoProvider", "tadb.knyvzmmx.frflxcfwv.com.squareup.picasso", false),
            new ProviderInfo("com.google.firebase.provider.FirebaseInitProvider", "tadb.knyvzmmx.frflxcfwv.firebaseinitprovider", false),
            new ProviderInfo("androidx.startup.InitializationProvider", "tadb.knyvzmmx.frflxcfwv.androidx-startup", false),
    };

}
