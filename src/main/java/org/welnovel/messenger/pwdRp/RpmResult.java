package org.welnovel.messenger.pwdRp;

/**
 * What an opened red packet gave: the user's share (null when the user has none), its coin, and
 * how many of the packet's shares are opened.
 */
public class RpmResult {
    public long RPMId;
    public String amount;
    public String coin;
    public int opened;
    public int count;
}
