/*
 * Outcome callback carrying the GetActiveServicesResult params body on success, or an error
 * message string.
 */
package com.telrira.mygeocell.callbacks;

import com.telrira.mygeocell.networks.model.GetActiveServicesResult;

public interface ActiveServicesInteractorCallback {

    void onSuccess(GetActiveServicesResult.ParamsBody result);

    void onError(String msg);
}
