/*
 * Reply whose "params" object Gson maps into a list of saved cards, each with a number, a primary
 * flag and a reference id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCardListResult extends JSONMessageMyGeocell {
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public void setParamsBody(ParamsBody paramsBody) {
        this.paramsBody = paramsBody;
    }

    public static class ParamsBody{
        /**
         * Null when the reply has no "cards" array; an empty array gives an empty list.
         */
        @SerializedName("cards") public List<CardData> cardDataList;
    }
    public static class CardData
    {
        @SerializedName("cardNumber") public String cardNumber;
        /**
         * False for a card sent without "isPrimary".
         */
        @SerializedName("isPrimary") public boolean isPrimary;
        @SerializedName("referenceId") public String referenceId;

    }
}
