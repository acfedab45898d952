/*
 * Receives a GetActiveServicesResult params body on success, or an error message on failure.
 */
package com.telrira.mygeocell.callbacks;

import com.telrira.mygeocell.networks.model.GetActiveServicesResult;

public interface ActiveBucketMetiServicesInteractorCallback {

    void onSuccess(GetActiveServicesResult.ParamsBody result);

    void onError(String msg);
}
