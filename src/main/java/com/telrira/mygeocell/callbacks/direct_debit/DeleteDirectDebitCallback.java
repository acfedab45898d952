/*
 * Outcome of a direct-debit delete: onSuccessDelete gets the result and onFailDelete gets a
 * message. It does not extend BaseDirectDebitCallback.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.networks.model.DeleteDirectDebitResult;

public interface DeleteDirectDebitCallback {

    void onSuccessDelete(DeleteDirectDebitResult result);

    void onFailDelete(String msg);
}
