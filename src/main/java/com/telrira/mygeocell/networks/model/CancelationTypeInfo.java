/*
 * Gson-mapped pair that links a service code, read from the "key" JSON property, to a cancellation
 * type code read from "data".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class CancelationTypeInfo {

    @SerializedName("key")
    private String serviceCode;

    /**
     * Stored as a raw int rather than a CancelationType. A missing data property leaves it at 0,
     * the same number as the CALL_SUPPORT code.
     */
    @SerializedName("data")
    private int cancelationType;

    public CancelationTypeInfo() {
    }

    public CancelationTypeInfo(String serviceCode, int cancelationType) {
        this.serviceCode = serviceCode;
        this.cancelationType = cancelationType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getCancelationType() {
        return cancelationType;
    }

    public void setCancelationType(int cancelationType) {
        this.cancelationType = cancelationType;
    }
}
