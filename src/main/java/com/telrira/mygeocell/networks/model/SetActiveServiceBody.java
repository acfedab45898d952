/*
 * Builds the request that turns a service on or off, with an optional friend's number. The outer
 * message gets the caller-chosen method code and a second value of 0. A nested params object holds
 * the per-call fields, which Gson writes under the "params" key. The method type comes from the
 * caller rather than being fixed, so this one class serves several method types. The nested class
 * is private, so its values can only be set through the outer constructor.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetActiveServiceBody extends JSONMessageMyGeocell {

    /**
     * Gson writes this under the JSON key "params"; the nested class's annotated fields form its
     * contents.
     */
    @SerializedName("params")
    private ParamsBody paramsBody;

    public SetActiveServiceBody(String sessionId,
                                String serviceCode,
                                boolean setActive,
                                Integer serviceType,
                                String friendsNumber,
                                String languageCode,
                                MethodType methodType,
                                Integer serviceActivationMethod) {
        // methodType must be non-null, or the call to getValue() throws a NullPointerException
        // before the body is built.
        super(methodType.getValue(), 0);
        paramsBody = new ParamsBody(sessionId, serviceCode, setActive, serviceType, friendsNumber, languageCode, serviceActivationMethod);
    }

    /**
     * Extends AccountRequestParamsBody, so Gson also serializes any fields that the base class
     * declares.
     */
    private static class ParamsBody extends AccountRequestParamsBody {

        /**
         * Leaves every field at its default: null, or false for setActive.
         */
        public ParamsBody() {
        }

        public ParamsBody(String sessionId,
                          String serviceCode,
                          boolean setActive,
                          Integer serviceType,
                          String friendsNumber,
                          String languageCode,
                          Integer serviceActivationMethod) {
            this.sessionId = sessionId;
            this.serviceCode = serviceCode;
            // setActive is a primitive, so it always holds true or false, while the boxed
            // serviceType and serviceActivationMethod can be null.
            this.setActive = setActive;
            this.serviceType = serviceType;
            this.friendsNumber = friendsNumber;
            this.serviceActivationMethod = serviceActivationMethod;
        }

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("serviceCode")
        private String serviceCode;

        @SerializedName("setActive")
        private boolean setActive;

        /**
         * Carried as a raw integer, so the caller converts any enum to its code before building
         * the body.
         */
        @SerializedName("serviceType")
        private Integer serviceType;

        @SerializedName("friendsNumber")
        private String friendsNumber;

        @SerializedName("serviceActivationMethod")
        private Integer serviceActivationMethod;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public boolean isSetActive() {
            return setActive;
        }

        public void setSetActive(boolean setActive) {
            this.setActive = setActive;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        public String getFriendsNumber() {
            return friendsNumber;
        }

        public void setFriendsNumber(String friendsNumber) {
            this.friendsNumber = friendsNumber;
        }

        public Integer getServiceActivationMethod() {
            return serviceActivationMethod;
        }

        public void setServiceActivationMethod(Integer serviceActivationMethod) {
            this.serviceActivationMethod = serviceActivationMethod;
        }

        @Override
        public String toString() {
            return "ParamsBody{" +
                    "sessionId='" + sessionId + '\'' +
                    ", serviceCode='" + serviceCode + '\'' +
                    ", setActive=" + setActive +
                    ", serviceType=" + serviceType +
                    ", friendsNumber='" + friendsNumber + '\'' +
                    '}';
        }
    }
}
