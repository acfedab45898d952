/*
 * Builds the request that reports a client platform version for a session. The constructor hands
 * the method code and 0 to the shared message base, and nests the session id and version in an
 * object that Gson writes under "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class UpdatePlatformVersionBody extends JSONMessageMyGeocell {
    /**
     * Static, so Gson leaves it out of the JSON. It is read once at class load and only feeds the
     * method code to the superclass constructor.
     */
    private static int method = MethodType.UPDATE_PLATFOR_VERSION.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public UpdatePlatformVersionBody(String sessionId, String platformVersion) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, 2, platformVersion);
    }

    /**
     * The no-argument constructor and setters allow the values to be filled or changed after
     * creation. Of the keys, only sessionId and platformVersion are declared here; anything else
     * comes from RequestParamsBody.
     */
    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("platformVersion")
        private String platformVersion;

        public ParamsBody() {
        }

        public ParamsBody(String sessionId, Integer platform, String platformVersion) {
            this.sessionId = sessionId;
            this.platformVersion = platformVersion;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getPlatformVersion() {
            return platformVersion;
        }

        public void setPlatformVersion(String platformVersion) {
            this.platformVersion = platformVersion;
        }
    }
}
