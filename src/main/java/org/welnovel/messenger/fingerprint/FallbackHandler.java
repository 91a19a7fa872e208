/*
 * Wraps a fallback action: the package-private handle ignores its Context and only calls the
 * subclass's onFallback.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;

import androidx.annotation.RequiresApi;

/**
 * 用于处理特殊情况下的回退
 * <p>
 * 在指纹变更导致密钥失效，或认证成功但签名不可用时回调。
 */
@RequiresApi(api = 23)
public abstract class FallbackHandler {

    void handle(Context context) {
        onFallback();
    }

    /**
     * 用于指纹变更或签名不可用而回退
     */
    protected abstract void onFallback();
}
