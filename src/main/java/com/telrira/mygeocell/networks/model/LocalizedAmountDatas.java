/*
 * Groups the amounts for one language: the JSON "key" holds the language code, returned by
 * getLanguageCode, and "data" holds the amounts; toString prints both.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalizedAmountDatas {
    @SerializedName("key")
    private int key;

    @SerializedName("data")
    private List<LocalizedAmount> data;


    public int getLanguageCode() {
        return key;
    }

    public List<LocalizedAmount> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LocalizedAmountDatas{"
                + "languageCode='" + key + '\''
                + ", data=" + data
                + '}';
    }
}
