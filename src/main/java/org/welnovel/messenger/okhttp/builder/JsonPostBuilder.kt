package org.welnovel.messenger.okhttp.builder

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.welnovel.messenger.okhttp.OkHttpClientProvider

/**
 * Builds a POST of a JSON text to a URL.
 */
class JsonPostBuilder {
    private var url: String = ""
    private var content: String = ""

    fun url(url: String): JsonPostBuilder {
        this.url = url
        return this
    }

    fun content(content: String): JsonPostBuilder {
        this.content = content
        return this
    }

    fun build(): RequestCall = RequestCall(
        Request.Builder().url(url).post(content.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
    )

    /** The built request; newCall(null) sends it with the app's client. */
    class RequestCall(val request: Request) {
        fun newCall(client: OkHttpClient?): Call = (client ?: OkHttpClientProvider.getClient()).newCall(request)
    }
}
