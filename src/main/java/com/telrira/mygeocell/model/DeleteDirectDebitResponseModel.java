/*
 * Holds the outcome of deleting a direct debit: a success flag plus localized success and failure
 * messages. All three are set through the constructor and can be replaced through setters.
 */
package com.telrira.mygeocell.model;

import com.telrira.mygeocell.networks.model.LocalizedString;

import java.util.List;

public class DeleteDirectDebitResponseModel {
    private boolean success;
    /**
     * The lists are stored by reference as passed in, so the caller and this object share the same
     * list instances.
     */
    private List<LocalizedString> successMessages;
    private List<LocalizedString> failureMessages;

    public DeleteDirectDebitResponseModel(boolean success, List<LocalizedString> successMessages, List<LocalizedString> failureMessages) {
        this.success = success;
        this.successMessages = successMessages;
        this.failureMessages = failureMessages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<LocalizedString> getSuccessMessages() {
        return successMessages;
    }

    public void setSuccessMessages(List<LocalizedString> successMessages) {
        this.successMessages = successMessages;
    }

    public List<LocalizedString> getFailureMessages() {
        return failureMessages;
    }

    public void setFailureMessages(List<LocalizedString> failureMessages) {
        this.failureMessages = failureMessages;
    }
}
