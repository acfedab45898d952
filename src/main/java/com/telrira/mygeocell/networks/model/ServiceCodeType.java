/*
 * Holds one purchasable service's code, type, price, friend-activation flag, activation method and
 * bundle id as a Serializable value. The response parser in SetActiveServiceResult builds it
 * through the all-arguments constructor. It is plain mutable data: the constructors and setters
 * store whatever they receive, without checks.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;

public class ServiceCodeType implements Serializable {
    //    1 = One time
    //    2 = Periodic
    //    3 = Togglable
    private ServiceType serviceType;
    private String serviceCode;
    /**
     * Boxed, so it is null after the no-argument constructor; the conflicted-service parser
     * replaces a missing price with 0.0 before storing it.
     */
    private Double price;
    private boolean canActivateForFriend;
    private ServiceActivationMethod serviceActivationMethod;
    /**
     * Primitive int, so an unset bundle reads as 0; SetActiveServiceResult also maps a missing
     * bundle field to 0.
     */
    private int bundleId;

    public ServiceCodeType() {
    }

    public ServiceCodeType(ServiceType serviceType, String serviceCode, Double price, boolean canActivateForFriend, ServiceActivationMethod serviceActivationMethod, int bundleId) {
        this.serviceType = serviceType;
        this.serviceCode = serviceCode;
        this.price = price;
        this.canActivateForFriend = canActivateForFriend;
        this.serviceActivationMethod = serviceActivationMethod;
        this.bundleId = bundleId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public boolean isCanActivateForFriend() {
        return canActivateForFriend;
    }

    public void setCanActivateForFriend(boolean canActivateForFriend) {
        this.canActivateForFriend = canActivateForFriend;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public int getBundleId() {
        return bundleId;
    }

    public ServiceActivationMethod getServiceActivationMethod() {
        return serviceActivationMethod;
    }

    public void setServiceActivationMethod(ServiceActivationMethod serviceActivationMethod) {
        this.serviceActivationMethod = serviceActivationMethod;
    }

    @Override
    public String toString() {
        // Leaves out the activation method and bundle id, so two instances that differ only there
        // print the same.
        return "ServiceCodeType{" +
                "serviceType=" + serviceType +
                ", serviceCode='" + serviceCode + '\'' +
                ", price=" + price +
                ", canActivateForFriend=" + canActivateForFriend +
                '}';
    }
}
