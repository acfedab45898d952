/*
 * View callbacks with a String success result. Besides the base onError, they offer pending,
 * request-error and list-carrying error outcomes.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.new_popups.views.base.BaseView;

import java.util.List;

public interface ErrorSuccessView extends BaseView<String> {
    void onPending(String message);

    void onErrorRequest(String message);

    //for conflicted services
    void onErrorWithList(List<SetActiveServiceResult.ConflictedServiceModel> list, String message);
}
