/*
 * Fetches a URL's full body as bytes through a shared OkHttp client.
 */
package org.welnovel.messenger.ad

import java.io.IOException
import java.net.URL
import okhttp3.Request
import org.welnovel.messenger.okhttp.OkHttpClientProvider

class AdUtils {
    companion object {
        private val TAG = "AdUtils"

        fun downloadUrl(url: URL): ByteArray? {
            try {
                val okHttpClient = OkHttpClientProvider.getClient()
                okHttpClient.newCall(Request.Builder().url(url).build())
                    .execute().use { response ->
                        if (!response.isSuccessful) {
                            // A non-2xx status is thrown so the catch turns it into null too.
                            throw IOException("AdUtils downloadUrl failed: " + response.message)
                        }
                        // use closes the response once bytes() has read the whole body; a null
                        // body throws and also yields null.
                        return response.body!!.bytes()
                    }
            } catch (e: Throwable) {
                // any failure yields null
            }

            return null
        }
    }

}
