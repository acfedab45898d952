/*
 * Reports a BaseSuccessModel on success, or an error message on failure.
 */
package com.telrira.mygeocell.callbacks;

import com.telrira.mygeocell.model.BaseSuccessModel;

public interface ConfirmCompanyCallback {
    void onSuccess(BaseSuccessModel model);
    void onError(String msg);
}
