package org.welnovel.messenger.voip;

/**
 * A call in progress, as the call signalling sees it.
 */
public interface VoIPCallSession {

    /** Whether this side placed the call. */
    boolean isOutgoing();
}
