/*
 * Builds a card-payment request for filling an account. The static method id is read from
 * MethodType once, when the class loads, and is passed up with 0. ParamsBody sets the action to
 * "fill-account" and stores the session, account number, amount, registration flag and reference
 * id under `params`. The only difference from FillMobileBody is the action string.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class FillAccountBody extends JSONMessageMyGeocell{

    /**
     * Shared by all instances; FillMobileBody uses the same START_CARD_PAYMENT value, so only the
     * action tells the two requests apart.
     */
    private static int method = MethodType.START_CARD_PAYMENT.getValue();
    @SerializedName("params")
    private ParamsBody paramsBody;

    public FillAccountBody(String sessionId, String accountNumber, double amount, Boolean needRegister, String referenceId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, accountNumber, amount, needRegister, referenceId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        /**
         * Set by the five-argument constructor; the no-argument constructor leaves it null unless
         * setAction is called.
         */
        @SerializedName("action")
        private String action;
        @SerializedName("accountNumber")
        private String accountNumber;
        /**
         * A primitive double, so it is never null and defaults to 0.0 when the no-argument
         * constructor is used.
         */
        @SerializedName("amount")
        private double amount;
        /**
         * Boxed, so unlike amount it can be left null by the caller.
         */
        @SerializedName("needRegister")
        private Boolean needRegister;
        @SerializedName("referenceId")
        private String referenceId;


        public ParamsBody(String sessionId, String accountNumber, double amount, Boolean needRegister, String referenceId) {
            this.sessionId = sessionId;
            // Fixed here rather than passed in, so every request built through FillAccountBody's
            // constructor carries "fill-account".
            this.action = "fill-account";
            this.accountNumber = accountNumber;
            this.amount = amount;
            this.needRegister = needRegister;
            this.referenceId = referenceId;
        }

        /**
         * Leaves every field at its default: null for the objects and 0.0 for amount, including
         * action.
         */
        public ParamsBody() {
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * The setters let code inside this class change any value after construction, including
         * the fixed action string.
         */
        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Boolean isNeedRegister() {
            return needRegister;
        }

        public void setNeedRegister(Boolean needRegister) {
            this.needRegister = needRegister;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

    }
}
