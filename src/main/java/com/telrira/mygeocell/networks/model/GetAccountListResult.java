/*
 * Response shape read by Gson. The "params" object holds an "accounts" array, and each entry maps
 * to AccountData; callers reach the list through getParamsBody().accountDataList.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAccountListResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody {
        @SerializedName("accounts")
        public List<AccountData> accountDataList;
    }

    public static class AccountData {
        /**
         * A key missing from an entry leaves the matching field null, type included, since it is
         * an Integer.
         */
        @SerializedName("identifier")
        public String id;
        @SerializedName("number")
        public String number;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public Integer type;
    }
}
