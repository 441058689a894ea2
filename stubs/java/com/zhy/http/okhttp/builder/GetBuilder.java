// A small replacement for the okhttputils library (com.zhy.http.okhttp), written for this project.
// Builds a GET request; the parameters go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    protected Map<String, String> params;

    /** Replaces all parameters added so far with a copy of this map. */
    public GetBuilder params(Map<String, String> params) {
        this.params = params == null ? null : new LinkedHashMap<String, String>(params);
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        if (this.params == null) {
            this.params = new LinkedHashMap<String, String>();
        }
        this.params.put(key, val);
        return this;
    }

    /** Parameters with a null name or value are left out of the query string. */
    @Override
    public RequestCall build() {
        String finalUrl = url;
        if (url != null && params != null && !params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            finalUrl = urlBuilder.build().toString();
        }
        return new RequestCall(newRequestBuilder(finalUrl).get().build(), id);
    }
}
