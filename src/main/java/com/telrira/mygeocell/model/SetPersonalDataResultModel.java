/*
 * Immutable result of a personal-data update: the constructor sets every value once and it is only
 * read afterwards, so any change needs a new instance.
 */
package com.telrira.mygeocell.model;

public class SetPersonalDataResultModel {
    private String firstName;
    private String lastName;
    private String profilePictureUrl;
    private String email;
    private boolean subscriber;

    /**
     * Four String arguments come in a row, in the order first name, last name, picture URL, email;
     * swapped arguments still compile.
     */
    public SetPersonalDataResultModel(String firstName, String lastName, String profilePictureUrl, String email, boolean subscriber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePictureUrl = profilePictureUrl;
        this.email = email;
        this.subscriber = subscriber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSubscriber() {
        return subscriber;
    }
}
