/*
 * Gson model of an amount with its unit. The annotation maps the JSON key "ammount" to the field,
 * while the getter and toString use the spelling "amount".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class LocalizedAmount {

    @SerializedName("ammount")
    private String ammount;

    @SerializedName("dimension")
    private String dimension;

    public String getAmount() {
        return ammount;
    }

    public String getDimension() {
        return dimension;
    }

    @Override
    public String toString() {
        return "LocalizedAmount{"
                + "amount='" + ammount + '\''
                + ", dimension='" + dimension + '\''
                + '}';
    }
}
