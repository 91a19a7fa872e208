package org.welnovel.messenger.pwdRp;

/**
 * A red packet as the server describes it to the user who asks: its id, sender, type and
 * greeting, and whether it is robbed (1: the user already opened it, 2: no share is left).
 */
public class RpmMessage {
    private long RPMId;
    private int robed;
    private long fromuid;
    private int RPMType;
    private String fromname;
    private String message;

    public long getRPMId() {
        return RPMId;
    }

    public int getRobed() {
        return robed;
    }

    public long getFromuid() {
        return fromuid;
    }

    public int getRPMType() {
        return RPMType;
    }

    public String getFromname() {
        return fromname;
    }

    public String getMessage() {
        return message;
    }
}
