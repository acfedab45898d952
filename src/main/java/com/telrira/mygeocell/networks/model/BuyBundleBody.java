/*
 * Request message for buying a bundle by card payment. It uses the START_CARD_PAYMENT method and
 * sets the params action to "buy-bundle". The params carry the session id, account number, bundle
 * id, amount, card-registration flag and a reference id. Through AccountRequestParamsBody they
 * also carry the account identifier from Settings.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class BuyBundleBody extends JSONMessageMyGeocell {

    /**
     * Shared with AddCardBody; only the action field inside params tells the two requests apart.
     */
    private static int method = MethodType.START_CARD_PAYMENT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    /**
     * The alias argument is sent under the referenceId JSON key.
     */
    public BuyBundleBody(String sessionId, String accountNo, int bundleNumber, double amount, Boolean needRegister, String alias) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId, accountNo, bundleNumber, amount, needRegister, alias);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("action")
        private String action;

        @SerializedName("accountNumber")
        private String accountNumber;

        /**
         * As a primitive int, bundleId is always written, and it is 0 when never set.
         */
        @SerializedName("bundleId")
        private int bundleId;

        @SerializedName("amount")
        private double amount;

        /**
         * A boxed Boolean, so null is a third possible value alongside true and false.
         */
        @SerializedName("needRegister")
        private Boolean needRegister;

        @SerializedName("referenceId")
        private String referenceId;


        /**
         * This no-argument constructor still runs the superclass constructor, so the account is
         * read from Settings. The fields declared here stay unset: strings and needRegister are
         * null, and bundleId and amount are 0.
         */
        public ParamsBody() {

        }

        /**
         * The action is fixed here rather than passed in, so every instance built this way sends
         * "buy-bundle".
         */
        public ParamsBody(String sessionId, String accountNumber, int bundleId, double amount, Boolean needRegister, String alias) {
            this.sessionId = sessionId;
            this.action = "buy-bundle";
            this.accountNumber = accountNumber;
            this.bundleId = bundleId;
            this.amount = amount;
            this.needRegister = needRegister;
            this.referenceId = alias;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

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

        public int getBundleId() {
            return bundleId;
        }

        public void setBundleId(int bundleId) {
            this.bundleId = bundleId;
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
