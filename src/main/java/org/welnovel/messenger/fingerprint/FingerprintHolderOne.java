/*
 * Declares an empty final class that holds no fields or methods.
 */
package org.welnovel.messenger.fingerprint;

public final class FingerprintHolderOne {
}
