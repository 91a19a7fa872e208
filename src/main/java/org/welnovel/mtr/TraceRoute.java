package org.welnovel.mtr;

/**
 * 路由跟踪 拨测ip 使用集成在库中的自定义的mtr
 */
public class TraceRoute {
    static {
        // Loads the native mtr library once when the class loads; all three calls below depend on
        // it.
        System.loadLibrary("mtr");
    }

    public String traceroute(String host, String interface_addr, String resolver) {
        return native_traceroute(host, interface_addr, resolver);
    }

    public String[] nslookup(String host, String resolver) {
        return native_nslookup(host, resolver);
    }

    public String[] batchTcpPing(final String[] ips) {
        return native_batchTcpPing(ips);
    }

    /**
     * The native code does the real work; these wrappers only expose it publicly.
     */
    private native String native_traceroute(String host, String interface_addr, String resolver);

    private native String[] native_nslookup(String host, String resolver);

    private native String[] native_batchTcpPing(final String[] ips);
}
