/*
 * Request body for the SET_PERSONAL_DATA method. The constructor copies the session id, first and
 * last name, email, birthday and subscriber flag into a ParamsBody that Gson writes under
 * "params". No field is checked or reformatted here, so birthday and email go out exactly as the
 * caller passes them.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetPersonalDataBody extends JSONMessageMyGeocell {

    private static int method = MethodType.SET_PERSONAL_DATA.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SetPersonalDataBody(String sessionId, String firstName, String lastName, String email, String birthday, boolean subscriber) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId, firstName, lastName, email, birthday, subscriber);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("lastName")
        private String lastName;

        @SerializedName("email")
        private String email;

        @SerializedName("birthday")
        private String birthday;

        /**
         * A primitive boolean, so the subscriber flag always carries true or false, while the
         * String fields can be null.
         */
        @SerializedName("subscriber")
        private boolean subscriber;

        public ParamsBody(String sessionId, String firstName, String lastName, String email, String birthday, boolean subscriber) {
            this.sessionId = sessionId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.birthday = birthday;
            this.subscriber = subscriber;
        }
    }
}
