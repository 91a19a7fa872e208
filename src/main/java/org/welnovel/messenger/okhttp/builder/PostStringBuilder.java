package org.welnovel.messenger.okhttp.builder;

import org.welnovel.messenger.okhttp.OkHttpClientProvider;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST with a text body (url, media type, content, headers) on the app's HTTP client;
 * build() gives the call, which execute() sends.
 */
public class PostStringBuilder {
    private String url;
    private MediaType mediaType;
    private String content;
    private final Headers.Builder headers = new Headers.Builder();

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public Call build() {
        Request request = new Request.Builder().url(url).headers(headers.build())
                .post(RequestBody.create(content, mediaType)).build();
        return OkHttpClientProvider.getClient().newCall(request);
    }
}
