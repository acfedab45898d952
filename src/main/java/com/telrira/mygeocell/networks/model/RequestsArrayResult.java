/*
 * An ArrayList of raw Gson JSON elements whose constructors mirror ArrayList's; the elements are
 * left for callers to decode into specific result classes.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collection;

public class RequestsArrayResult extends ArrayList<JsonElement> {
    public RequestsArrayResult(int initialCapacity) {
        super(initialCapacity);
    }

    public RequestsArrayResult() {
    }

    public RequestsArrayResult(Collection<? extends JsonElement> c) {
        super(c);
    }
}
