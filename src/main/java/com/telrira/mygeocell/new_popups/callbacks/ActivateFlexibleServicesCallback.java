/*
 * Callback whose onSuccess receives a list of ActivateFlexibleServicesModel entries, keeping
 * BaseCallback's onError and onFail unchanged.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

import java.util.List;

public interface ActivateFlexibleServicesCallback extends BaseCallback<List<ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel>> {
}
