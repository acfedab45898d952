/*
 * Collects several messages into one "bucket" array sent as a single body. addRequest copies the
 * body-wide reset-cache flag onto each message, so the flag has to be chosen at construction,
 * before any request is added.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestsArrayBody {
    @SerializedName("bucket")
    List<JSONMessageMyGeocell> requests;

    private boolean resetCache = false;

    public RequestsArrayBody() {
        this.requests = new ArrayList<>();
    }

    public RequestsArrayBody(boolean resetCache) {
        this();
        this.resetCache = resetCache;
    }

    public void addRequest(JSONMessageMyGeocell requestPair) {
        requestPair.setResetCache(resetCache);
        requests.add(requestPair);
    }
}
