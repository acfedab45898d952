/*
 * Gson model that pairs a language key with a list of image variants, each keyed by its own
 * resolution code.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalizedMultiResImage {
    @SerializedName("key")
    private Integer key;
    @SerializedName("data")
    private List<MultiResImage> data;


    public Integer getKey() {
        return key;
    }

    public List<MultiResImage> getData() {
        return data;
    }
}
