/*
 * Shared parameters for direct-debit requests, each written by Gson under its own JSON key. The
 * account and subscriber ids are boxed Integers, so callers may pass null for them.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class BaseDirectDebitParamsBody extends AccountRequestParamsBody {

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("directDebitName")
    private String directDebitName;

    @SerializedName("accountId")
    private Integer accountId;

    @SerializedName("subscriberId")
    private Integer subscriberId;

    /**
     * Stores the arguments as given, with no checks. The first two parameters are both Strings and
     * easy to swap.
     */
    public BaseDirectDebitParamsBody(String sessionId, String phoneNumber, String directDebitName, Integer accountId, Integer subscriberId) {
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.directDebitName = directDebitName;
        this.accountId = accountId;
        this.subscriberId = subscriberId;
    }
}
