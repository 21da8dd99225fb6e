package com.selvara.gome.ghttp.network2.core;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The fields and headers of one request. The fields go out as a form body, or as the query of a
 * GET, DELETE or HEAD (URL-encoded unless setUrlEncoder(false)).
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean urlEncoder = true;

    public void addParmasWithMap(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    public void addHeaderWithMap(Map<String, String> map) {
        if (map != null) {
            headers.putAll(map);
        }
    }

    public Map<String, String> getParmams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isUrlEncoder() {
        return urlEncoder;
    }

    public void setUrlEncoder(boolean urlEncoder) {
        this.urlEncoder = urlEncoder;
    }

    /**
     * The fields as a form body (null values sent as "").
     */
    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build();
    }
}
