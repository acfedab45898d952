/*
 * Gson model of one image variant: "key" is an integer code and "data" is the image URL.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class MultiResImage {
    @SerializedName("key")
    private Integer key;

    @SerializedName("data")
    private String imageURL;


    public Integer getKey() {
        return key;
    }

    public String getImageURL() {
        return imageURL;
    }
}
