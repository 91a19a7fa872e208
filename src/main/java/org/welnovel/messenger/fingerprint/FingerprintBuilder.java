/*
 * Collects the settings for a fingerprint check through chained setters, each of which returns the
 * builder itself. build refuses a missing callback and hands the builder to
 * FingerprintController.init, which keeps it as the shared static config. The title, description
 * and negative text feed the system prompt, and the context is used to create the signing key. The
 * dialog slot is filled in by the legacy authenticator when it is left null.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 用于构建 {@link FingerprintController}
 * 若要构建 {@link FingerprintController}，必须传入一个{@link FingerprintCallback}
 * 。该回调用于告诉给使用者，指纹校验的状态
 * <p>
 * - setCallback(FingerprintCallback callback)
 * <p>
 * - build()
 */
@RequiresApi(api = 23)
public class FingerprintBuilder {
    private String title;
    private String description;
    private String negativeText;
    private FingerprintCallback callback;
    /**
     * Written back by LegacyFingerprintAuthenticator with the dialog it uses, so later checks
     * reuse that same dialog.
     */
    private FingerprintDialog dialog;
    private FallbackHandler fallback;
    /**
     * Must be set before FingerprintController.authenticate, which passes it to createKey; a null
     * context there throws a RuntimeException.
     */
    private Context context;

    public FingerprintController build() {
        if (callback == null) {
            throw new RuntimeException("CompatFingerManager : FingerCheckCallback can not be null");
        }
        return FingerprintController.init(this);
    }

    public Context getContext() {
        return this.context;
    }

    public String getDescription() {
        return this.description;
    }

    public FallbackHandler getFallback() {
        return fallback;
    }

    public FingerprintCallback getCallback() {
        return callback;
    }

    public FingerprintDialog getDialog() {
        return dialog;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getTitle() {
        return title;
    }

    public FingerprintBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public FingerprintBuilder setDescription(String des) {
        description = des;
        return this;
    }

    /**
     * 设置回退处理，在指纹变更导致密钥失效或签名不可用时回调
     *
     * @param fingerChangeCallback 指纹易主的回调
     * @return {@link FingerprintBuilder}
     */
    public FingerprintBuilder setFallback(FallbackHandler fingerChangeCallback) {
        this.fallback = fingerChangeCallback;
        return this;
    }

    public FingerprintBuilder setCallback(FingerprintCallback fingerCheckCallback) {
        this.callback = fingerCheckCallback;
        return this;
    }

    public FingerprintBuilder setDialog(@Nullable FingerprintDialog dialog) {
        // Null lets the legacy authenticator create a default FingerprintDialog.
        this.dialog = dialog;
        return this;
    }

    public FingerprintBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public FingerprintBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
