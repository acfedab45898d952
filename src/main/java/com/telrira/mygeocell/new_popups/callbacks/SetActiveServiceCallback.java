/*
 * Callback for setting a service active: onSuccess takes a string, and added methods report
 * conflicting services with a message, a pending state, or a request error.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

import java.util.ArrayList;

public interface SetActiveServiceCallback extends BaseCallback<String> {
    void onErrorWithList(ArrayList<SetActiveServiceResult.ConflictedServiceModel> data, String message);
    void onPending(String message);
    void onErrorRequest(String message);
}
