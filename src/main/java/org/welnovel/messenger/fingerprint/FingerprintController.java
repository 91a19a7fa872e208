/*
 * Entry point for fingerprint checks. build stores the builder as a static config and returns a
 * lazily created singleton, so every build replaces the settings used by the next authenticate
 * call. authenticate starts the check with a CancellationSignal that is kept between calls and
 * replaced once it has been cancelled. The static helpers query fingerprint hardware and
 * enrollment, return the configured dialog, or force a new key.
 */
package org.welnovel.messenger.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹认证控制器，支持Android 6.0以上
 * <p>
 * 通过 {@link #newBuilder()} 配置 {@link FingerprintBuilder}，再调用 {@link FingerprintBuilder#build()} 获取实例
 * <p>
 * 调用前可通过 {@link #checkSupport(Context)} 校验设备是否支持指纹
 * <p>
 * 认证前会校验本地密钥是否存在，不存在则创建 {@link FingerprintKeyManager#createKey(Context, boolean)}
 */
@RequiresApi(api = 23)
public class FingerprintController {

    public static enum SupportState {
        DEVICE_UNSUPPORTED,           // 硬件不支持
        SUPPORT_WITHOUT_DATA,        // 支持指纹校验，但没有可用的指纹数据
        SUPPORT,                    // 支持指纹校验
    }

    private static volatile FingerprintController instance;
    private FingerprintAuthenticator authenticator;
    /**
     * Static, so it is shared with the singleton and can be read by getDialog even before any
     * instance exists.
     */
    private static FingerprintBuilder config;
    private CancellationSignal cancellationSignal;

    private FingerprintController() {

    }

    public static FingerprintBuilder newBuilder() {
        return new FingerprintBuilder();
    }

    /**
     * Hardware is checked first: a device without a sensor is DEVICE_UNSUPPORTED whatever its
     * enrollment state.
     */
    public static SupportState checkSupport(Context context) {
        FingerprintManagerCompat checker = FingerprintManagerCompat.from(context);
        if (checker.isHardwareDetected()) {
            if (checker.hasEnrolledFingerprints()) {
                return SupportState.SUPPORT;
            } else {
                return SupportState.SUPPORT_WITHOUT_DATA;
            }
        }
        return SupportState.DEVICE_UNSUPPORTED;
    }

    private void createAuthenticator(Context context, FingerprintDialog dialog) {
        // Always the legacy authenticator, whatever the API level.
        this.authenticator = new LegacyFingerprintAuthenticator(context, dialog, config);
    }

    public static Dialog getDialog() {
        // Returns null before any build; after the first authenticate it returns the dialog that
        // the legacy authenticator stored in the config.
        return (FingerprintController.config == null) ?
                null :
                FingerprintController.config.getDialog();
    }

    private static FingerprintController getInstance() {
        if (instance == null) {
            synchronized (FingerprintController.class) {
                if (instance == null) {
                    instance = new FingerprintController();
                }
            }
        }
        return instance;
    }

    static FingerprintController init(FingerprintBuilder builder) {
        FingerprintController.config = builder;
        return getInstance();
    }

    public static boolean isSupported(Context context) {
        // Unlike checkSupport, asks only about enrolled fingerprints and does not check for
        // hardware.
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    @RequiresApi(api = 23)
    private void startAuthentication() {
        if (this.cancellationSignal == null) {
            this.cancellationSignal = new CancellationSignal();
        }

        // A cancelled CancellationSignal cannot be reused, and the authenticators cancel it when a
        // check ends, so a fresh one replaces it here.
        if (cancellationSignal.isCanceled()) {
            this.cancellationSignal = new CancellationSignal();
        }
        authenticator.authenticate2(cancellationSignal);
    }

    public static void resetKey(Context application) {
        // Passes true, so a new key pair is generated even when the user's key flag is already
        // set.
        FingerprintKeyManager.getInstance().createKey(application, true);
    }

    /**
     * 通过指纹认证操作的
     *
     * @param context         用于操作的上下文
     */
    public void authenticate(Context context) {
        // A new authenticator is built on every call, so it reads the current config and the
        // current user's key, made first (with false, only when no key flag exists for the user).
        FingerprintKeyManager.getInstance().createKey(config.getContext(), false);
        createAuthenticator(context, config.getDialog());
        startAuthentication();
    }
}
