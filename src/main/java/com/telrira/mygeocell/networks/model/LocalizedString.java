/*
 * Gson model of one text in one language: "key" is the language code and "data" is the text.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class LocalizedString {

    @SerializedName("key")
    private int locale;

    @SerializedName("data")
    private String description;


    public int getLocale() {
        return locale;
    }

    public String getDescription() {
        return description;
    }
}
