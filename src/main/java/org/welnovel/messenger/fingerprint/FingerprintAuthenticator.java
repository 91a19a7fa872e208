/*
 * Common contract for starting a fingerprint check under a caller-supplied cancellation signal.
 */
package org.welnovel.messenger.fingerprint;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

public interface FingerprintAuthenticator {

    void authenticate2(@NonNull CancellationSignal cancellationSignal);
}
