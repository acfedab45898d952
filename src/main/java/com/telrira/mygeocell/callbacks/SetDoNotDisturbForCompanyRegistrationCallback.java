/*
 * Outcome callback: a BaseSuccessModel when the request succeeds, otherwise an error message
 * string.
 */
package com.telrira.mygeocell.callbacks;

import com.telrira.mygeocell.model.BaseSuccessModel;

public interface SetDoNotDisturbForCompanyRegistrationCallback {
    void onSuccess(BaseSuccessModel model);
    void onError(String msg);
}
