/*
 * Holds the data for one bank card transaction: the URL to open, the success and fail URLs, a
 * message for each outcome, the amount, the phone number and a success flag. Values come in
 * through the constructor and setters and go out through getters. No method checks or derives
 * anything, so any consistency between the URLs, the messages and the flag is left to the callers.
 */
package com.telrira.mygeocell.new_popups.models;

import java.io.Serializable;

public class BankTransactionUrlsModel implements Serializable {

    private String transactionURL;
    private String successURL;
    private String failURL;
    private String successMessage;
    private String failureMessage;
    /**
     * Not set by the constructor; it stays 0.0 until setTransactionAmount is called.
     */
    private double transactionAmount;
    /**
     * Not set by the constructor; it stays null until setPhoneNumber is called, and toString then
     * prints phoneNumber='null'.
     */
    private String phoneNumber;
    /**
     * Starts as the constructor argument and can be changed later with setSuccess; nothing in this
     * class ties it to which URL was reached.
     */
    private boolean success;

    public BankTransactionUrlsModel(String transactionURL, String successURL, String failURL, String successMessage, String failureMessage, boolean success) {
        this.transactionURL = transactionURL;
        this.successURL = successURL;
        this.failURL = failURL;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
        this.success = success;
    }

    public String getTransactionURL() {
        return transactionURL;
    }

    public String getSuccessURL() {
        return successURL;
    }

    public String getFailURL() {
        return failURL;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTransactionURL(String transactionURL) {
        this.transactionURL = transactionURL;
    }

    public void setSuccessURL(String successURL) {
        this.successURL = successURL;
    }

    public void setFailURL(String failURL) {
        this.failURL = failURL;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Prints all eight fields, including the amount and phone number that the constructor
        // leaves at their defaults.
        return "BankTransactionUrlsModel{" +
                "transactionURL='" + transactionURL + '\'' +
                ", successURL='" + successURL + '\'' +
                ", failURL='" + failURL + '\'' +
                ", successMessage='" + successMessage + '\'' +
                ", failureMessage='" + failureMessage + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", success=" + success +
                '}';
    }
}
