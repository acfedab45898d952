/*
 * Delivers the fetched direct-debit items as a list of ContentNode, or a failure message.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.networks.model.ContentNode;

import java.util.List;

public interface GetDirectDebitServicesCallback {

    void onSuccess(List<ContentNode> items);

    void onFail(String msg);
}
