/*
 * An eager singleton that uses one Gson to turn any object into a UTF-8 JSON request body. For
 * example, a map of account to a gives {"account":"a"}. By Gson's default, null fields are left
 * out.
 */
package com.quatetec.edu.model.request;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestJsonBody {
    private static final RequestJsonBody INSTANCE = new RequestJsonBody();
    private final Gson gson = new Gson();

    public static RequestJsonBody getInstance() {
        return INSTANCE;
    }

    public RequestBody getRequestForJson(Object params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
    }
}
