package org.welnovel.messenger.wallet;

import org.welnovel.tgnet.TlSchema;

public final class WalletRecordFactory {
    /**
     * Builds an input peer that carries only the given user id; no other field is set here.
     */
    public static TlSchema.TlInputPeer createRecord(long userId) {
        TlSchema.TlInputPeer record = new TlSchema.TlInputPeer();
        record.setId(userId);
        return record;
    }
}
