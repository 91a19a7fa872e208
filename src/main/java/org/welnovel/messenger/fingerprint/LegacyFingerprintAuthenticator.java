/*
 * Runs a fingerprint check through FingerprintManager while showing a FingerprintDialog. When none
 * was given it creates a default dialog and stores it in the builder for later checks.
 * authenticate2 rewires the dialog's dismiss, button and key listeners to the given
 * CancellationSignal, shows the dialog if needed, then starts authentication with a CryptoObject
 * around the current user's Signature. The cancelled flag, reset on each call, keeps a user cancel
 * from also surfacing as onError. A successful check without a usable signature goes to the
 * fallback handler.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.security.Signature;

import javax.crypto.Cipher;

import org.welnovel.ui.ActionBar.IconAlertDialog;

@RequiresApi(api = 23)
public class LegacyFingerprintAuthenticator implements FingerprintAuthenticator {

    private FingerprintBuilder builder;
    private FingerprintCallback callback;
    private Context context;
    private FingerprintDialog dialog;
    private Signature signature;
    private boolean cancelled;
    private Cipher cipher;
    private FallbackHandler fallback;

    LegacyFingerprintAuthenticator(Context context, FingerprintDialog dialog, FingerprintBuilder builder) {
        this.context = context;
        this.builder = builder;
        this.signature = FingerprintKeyManager.getInstance().createSignature();
        this.fallback = builder.getFallback();
        this.dialog = dialog != null ? dialog : new FingerprintDialog(context);
        this.builder.setDialog(this.dialog);
    }

    @Override
    public void authenticate2(@NonNull final CancellationSignal cancellationSignal) {
        this.callback = builder.getCallback();
        this.cancelled = false;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This dialog is the listener's DialogInterface parameter, which shadows the
                // field.
                dialog.dismiss();
                // Every path that reports a result cancels the signal first: only a dismissal
                // that reported nothing is a cancel.
                if (!cancellationSignal.isCanceled()) {
                    cancelled = true;
                    cancellationSignal.cancel();
                    callback.onCancel();
                }
            }
        });

        dialog.setButtonListener(new IconAlertDialog.ButtonListener() {
            @Override
            public void onCancelClick() {
                // cancelled becomes true only when this click is the first thing to end the check;
                // a click after a result changes nothing.
                cancelled = !cancellationSignal.isCanceled();
                if (cancelled) {
                    cancellationSignal.cancel();
                    callback.onCancel();
                    dialog.dismiss();
                }
            }

            @Override
            public void onAlternativeClick() {
                // The alternative button, shown after a failed match, ends the check with
                // onFallback instead of onCancel.
                cancelled = !cancellationSignal.isCanceled();
                if (cancelled) {
                    cancellationSignal.cancel();
                    callback.onFallback();
                    dialog.dismiss();
                }
            }
        });

        // The listeners above are replaced on every call, but the key listener is set, and show
        // called, only when the dialog is not already on screen.
        if (!dialog.isShowing()) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Home and Back are consumed even after the check has ended, so the default
                    // key handling never runs for them.
                    if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                        cancelled = !cancellationSignal.isCanceled();
                        if (cancelled) {
                            cancellationSignal.cancel();
                            callback.onCancel();
                            dialog.dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });

            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
        }

        // The 0 is the flags argument, and the null Handler leaves callback delivery to the
        // framework default.
        context.getSystemService(FingerprintManager.class)
                .authenticate(
                        new FingerprintManager.CryptoObject(signature),
                        cancellationSignal,
                        0,
                        new FingerprintManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                                super.onAuthenticationError(errMsgId, errString);
                                // Skipped after a user cancel, since cancelling the signal can
                                // itself produce an error callback.
                                if (!cancelled) {
                                    cancellationSignal.cancel();
                                    dialog.dismiss();
                                    dialog.showError(errString.toString());
                                    callback.onError(errMsgId);
                                }
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                super.onAuthenticationFailed();
                                // A mismatch leaves the signal active, so the user can retry while
                                // the dialog offers the alternative button.
                                dialog.showFailure();
                                callback.onFailed();
                            }

                            @Override
                            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                                super.onAuthenticationHelp(helpMsgId, helpString);
                                dialog.showHelp(helpString.toString());
                                callback.onHelp(helpString.toString());
                            }

                            @Override
                            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                super.onAuthenticationSucceeded(result);
                                // Uses the signature returned in the result rather than the field;
                                // a null here goes to the fallback handler and closes the dialog.
                                Signature response = result.getCryptoObject().getSignature();
                                if (response != null) {
                                    try {
                                        cancellationSignal.cancel();
                                        dialog.showSuccess();
                                        callback.onSucceeded(response);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // An exception from the dialog or from the caller's
                                        // onSucceeded also ends in the fallback, after the signal
                                        // has already been cancelled.
                                        fallback.handle(context);
                                        dialog.dismiss();
                                    }
                                } else {
                                    fallback.handle(context);
                                    dialog.dismiss();
                                }
                            }
                        }, null);
    }
}
