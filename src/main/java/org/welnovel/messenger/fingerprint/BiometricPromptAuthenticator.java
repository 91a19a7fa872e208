/*
 * Runs one fingerprint check through the system BiometricPrompt, which is built once in the
 * constructor from the builder's title, description and negative text; the current user's signing
 * Signature is also made up front. Each authenticate2 call first probes the key. An invalidated
 * key goes to the fallback handler and no prompt is shown; otherwise the prompt signs with that
 * Signature and the inner callback reports to the FingerprintCallback. The cancelled flag, reset
 * on each call, is shared between the negative button and the error callback, so a user cancel is
 * not reported a second time as an error.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.security.Signature;

/**
 * Android 9+ authenticator that uses the system BiometricPrompt with a CryptoObject holding the
 * user's signature.
 */
@RequiresApi(28)
public class BiometricPromptAuthenticator implements FingerprintAuthenticator {

    private Context context;
    private BiometricPrompt prompt;
    private CancellationSignal cancellationSignal;
    private FingerprintCallback callback;
    private Signature signature;
    private boolean cancelled;
    private FallbackHandler fallback;

    @RequiresApi(28)
    BiometricPromptAuthenticator(Context context, FingerprintBuilder builder) {
        this.context = context;
        this.callback = builder.getCallback();
        this.fallback = builder.getFallback();
        this.prompt = new BiometricPrompt.Builder(this.context)
                .setTitle(builder.getTitle())
                .setDescription(builder.getDescription())
                .setNegativeButton(builder.getNegativeText(), this.context.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters: cancelled is set before the signal is cancelled, so the
                        // error callback that cancelling can bring already sees it and skips
                        // onError.
                        callback.onCancel();
                        cancelled = true;
                        cancellationSignal.cancel();
                    }
                })
                .build();
        this.signature = FingerprintKeyManager.getInstance().createSignature();
    }

    @Override
    @RequiresApi(28)
    public void authenticate2(@Nullable CancellationSignal cancellationSignal) {
        cancelled = false;
        // Kept in a field because the negative button listener and the inner callback both cancel
        // this same signal.
        this.cancellationSignal = cancellationSignal;
        boolean isKeyInvalidated = FingerprintKeyStore.getInstance().isKeyInvalidated(signature);
        if (isKeyInvalidated) {
            fallback.handle(context);
            return;
        }

        prompt.authenticate(
                new BiometricPrompt.CryptoObject(signature),
                this.cancellationSignal,
                context.getMainExecutor(),
                new BiometricCallback());
    }

    @RequiresApi(28)
    private class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            cancellationSignal.cancel();
            if (!cancelled) {
                callback.onError(errorCode);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            callback.onFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            cancellationSignal.cancel();
            // Passes the field Signature, the one wrapped in the CryptoObject, not one taken from
            // the result.
            callback.onSucceeded(signature);
        }
    }
}
