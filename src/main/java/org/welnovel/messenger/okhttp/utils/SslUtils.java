/*
 * Opens URL connections and, for HTTPS ones, installs a freshly built TLS socket factory plus a
 * hostname check that defers to the platform default. Plain HTTP connections pass through
 * unchanged. openConnection is the entry point, and configureTrustAll does the setup on a
 * connection that is already open.
 */
package org.welnovel.messenger.okhttp.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    private static final TrustManager[] trustAllCerts = new TrustManager[] {
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

            }
    };

    /**
     * Looks up the default verifier again on every check, so a later change to
     * HttpsURLConnection's default still applies here.
     */
    private static final HostnameVerifier defaultHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

    public static HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        return configureTrustAll(connection);
    }

    public static HttpURLConnection configureTrustAll(HttpURLConnection connection)  {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Passing null key and trust managers makes the context use the platform's default
                // ones, so server certificates are still checked against the default trust store.
                context.init(null, null, new SecureRandom());
                SSLSocketFactory socketFactory = context.getSocketFactory();
                httpsConnection.setSSLSocketFactory(socketFactory);
                httpsConnection.setHostnameVerifier(defaultHostnames);
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                // Wraps the checked exceptions as unchecked, so callers of openConnection only
                // need to handle IOException.
                throw new RuntimeException("Failed to configure SSL context", e);
            }
        }
        return connection;
    }
}
