package org.welnovel.tgnet;

/**
 * Requests and objects of the sign-in and bot parts of the protocol.
 */
public class LoginRequests {

    /** A bot button's action: its command, URL and arguments. */
    public static class Action {
        public String cmd;
        public String url;
        public ActionArgs args = new ActionArgs();
    }

    /** An action's arguments: its data, as JSON. */
    public static class ActionArgs {
        public String data;
    }
}
