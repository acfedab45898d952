/*
 * Outcome callback: a SetPersonalDataResultModel on success, otherwise an error message string.
 */
package com.telrira.mygeocell.callbacks;

import com.telrira.mygeocell.model.SetPersonalDataResultModel;

public interface SetPersonalDataCallback {
    void onSuccess(SetPersonalDataResultModel model);

    void onError(String msg);
}
