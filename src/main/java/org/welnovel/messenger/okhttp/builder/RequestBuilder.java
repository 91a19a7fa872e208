package org.welnovel.messenger.okhttp.builder;

import org.welnovel.messenger.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds an HTTP request: a GET with the params in the query, or, with the header
 * "content-type: application/x-www-form-urlencoded", a POST with the params as its form.
 */
public class RequestBuilder {

    private static int lastId;

    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        boolean form = false;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
            form |= header.getKey().equalsIgnoreCase("content-type") && header.getValue().startsWith("application/x-www-form-urlencoded");
        }
        if (form) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            builder.url(url).post(body.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(query.build());
        }
        synchronized (RequestBuilder.class) {
            return new RequestCall(builder.build(), ++lastId);
        }
    }
}
