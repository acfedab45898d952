/*
 * Bundles four values into one mutable object: a MethodType, a title string, an int progress and a
 * ServiceState. The constructor sets all four at once. Each field has its own getter and setter,
 * which read or overwrite it directly with no validation.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.networks.model.ServiceState;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class OnBalanceMenuItemClickedEvent {
    private MethodType methodType;
    private String title;
    /**
     * Kept exactly as given with no range check, so negative values or values above any percentage
     * limit are stored unchanged.
     */
    private int progress;
    private ServiceState serviceState;

    /**
     * Assigns the arguments to the fields in order without null checks, so a null title or state
     * is stored and later returned as null.
     */
    public OnBalanceMenuItemClickedEvent(MethodType methodType, String title, int progress, ServiceState serviceState) {
        this.methodType = methodType;
        this.title = title;
        this.progress = progress;
        this.serviceState = serviceState;
    }

    public MethodType getMethodType() {
        return methodType;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public void setMethodType(MethodType methodType) {
        this.methodType = methodType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }
}
