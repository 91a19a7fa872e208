package org.welnovel.messenger;

/**
 * The SDK API's answer to get_login_info: code 0 and the client app asking for the sign-in.
 */
public class QrLoginInfo {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String client_name;
        private String client_icon;

        public String getClient_name() {
            return client_name;
        }

        public String getClient_icon() {
            return client_icon;
        }
    }
}
