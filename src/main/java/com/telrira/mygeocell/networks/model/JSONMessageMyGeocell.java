/*
 * Adds a reset-cache flag and localized error descriptions to the base envelope. The request
 * constructor gives each message a fresh random UUID string as its id. The empty constructor is
 * the one Gson uses for replies.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.UUID;

public class JSONMessageMyGeocell extends JSONMessage {
    @SerializedName("resetCache")
    private boolean resetCache;
    @SerializedName("errorDescription")
    private ArrayList<LocalizedString> errorDescriptions;


    public JSONMessageMyGeocell(int method, int type) {
        super(method, UUID.randomUUID().toString(), type);
    }

    public JSONMessageMyGeocell() {

    }

    public ArrayList<LocalizedString> getErrorDescriptions() {
        return errorDescriptions;
    }

    public void setResetCache(boolean resetCache) {
        this.resetCache = resetCache;
    }
}
