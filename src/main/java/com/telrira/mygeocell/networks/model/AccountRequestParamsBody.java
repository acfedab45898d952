/*
 * Base request parameters that fill an "account" JSON object from the stored user information
 * whenever they are constructed. Each subclass constructor gets this through the implicit super()
 * call. The nested Account holds only the identifier, which Gson writes under "identifier".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.utils.Settings;

public class AccountRequestParamsBody extends RequestParamsBody {

    @SerializedName("account")
    public Account account;

    public AccountRequestParamsBody() {
        account = getAccountFromSettings();
    }

    private Account getAccountFromSettings() {
        UserInformation.NumberAccount account = Settings.getInstance().getUserInformation().getAccount();

        // When no account is stored, the field stays null instead of holding an Account with a
        // null identifier.
        if (account == null) {
            return null;
        }

        return new Account(account.getIdentifier());
    }


    static class Account {

        @SerializedName("identifier")
        private String identifier;

        public Account(String identifier) {
            this.identifier = identifier;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

}
