/*
 * Gives empty onFailed and onHelp, so subclasses only need to implement the other four callbacks.
 */
package org.welnovel.messenger.fingerprint;

public abstract class FingerprintCallbackAdapter implements FingerprintCallback {

    @Override
    public void onFailed() {

    }

    @Override
    public void onHelp(String msg) {

    }
}
