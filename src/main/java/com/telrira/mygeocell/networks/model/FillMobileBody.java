/*
 * Builds a card-payment request for filling a mobile number. It has the same shape as
 * FillAccountBody: the static START_CARD_PAYMENT method id is passed up with 0, and ParamsBody
 * stores the session, account number, amount, registration flag and reference id under `params`.
 * The action is set to "fill-mobile" instead of "fill-account".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class FillMobileBody extends JSONMessageMyGeocell{

    /**
     * Read from MethodType once at class load and shared by every instance.
     */
    private static int method = MethodType.START_CARD_PAYMENT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public FillMobileBody(String sessionId, String accountNumber, double amount, Boolean needRegister, String referenceId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, accountNumber, amount, needRegister, referenceId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        /**
         * Set only by the five-argument constructor; it stays null after the no-argument one
         * unless setAction is called.
         */
        @SerializedName("action")
        private String action;
        @SerializedName("accountNumber")
        private String accountNumber;
        /**
         * A primitive, so it defaults to 0.0 rather than null.
         */
        @SerializedName("amount")
        private double amount;

        /**
         * Boxed, so a caller may pass null as well as true or false.
         */
        @SerializedName("needRegister")
        private Boolean needRegister;
        @SerializedName("referenceId")
        private String referenceId;


        public ParamsBody(String sessionId, String accountNumber, double amount, Boolean needRegister, String referenceId) {
            this.sessionId = sessionId;
            // This literal is what distinguishes the request from FillAccountBody, since both use
            // the same method id.
            this.action = "fill-mobile";
            this.accountNumber = accountNumber;
            this.amount = amount;
            this.needRegister = needRegister;
            this.referenceId = referenceId;
        }

        /**
         * Leaves all fields at their defaults, so the action is null here, not "fill-mobile".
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
         * The action getter and setter can overwrite the fixed literal after construction.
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
