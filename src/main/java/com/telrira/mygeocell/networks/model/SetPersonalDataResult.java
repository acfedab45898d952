/*
 * Turns the reply to a personal-data update into a SetPersonalDataResultModel. It reads the first
 * name, last name, email, subscriber flag and profile picture from the params node's fields.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.SetPersonalDataResultModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public class SetPersonalDataResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Any failure is printed and then rethrown unchanged, so the caller sees the original
         * exception type.
         */
        public SetPersonalDataResultModel getModel() throws Exception {
            try {
                ContentNodeFieldArray cnfa = getFields();
                ContentNodeField firstNameField = cnfa.where(ContentNodeFieldKeyType.FIRST_NAME);
                // Only the profile picture is checked for null; the first name, last name, email
                // and subscriber fields are used directly.
                String firstName = firstNameField.getDataParsed().getValueAsString();

                ContentNodeField lastNameField = cnfa.where(ContentNodeFieldKeyType.LAST_NAME);
                String lastName = lastNameField.getDataParsed().getValueAsString();

                ContentNodeField emailField = cnfa.where(ContentNodeFieldKeyType.EMAIL);
                String email = emailField.getDataParsed().getValueAsString();

                ContentNodeField subscriberField = cnfa.where(ContentNodeFieldKeyType.SUBSCRIBER);
                boolean subscriber = subscriberField.getDataParsed().getValueAsBoolean();

                ContentNodeField profilePicField = cnfa.where(ContentNodeFieldKeyType.PROFILE_PICTURE);
                // The profile picture is optional: if the field is missing, the picture is null
                // instead of raising an error.
                String profilePic = profilePicField != null ? profilePicField.getDataParsed().getValueAsString() : null;

                // The constructor takes the values in a different order from the reads: the
                // picture comes third, before email and subscriber.
                return new SetPersonalDataResultModel(firstName, lastName, profilePic, email, subscriber);

            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }
}
