/*
 * Relays a generic request to the interactor and passes its JSON result or error code back to the
 * view. Both come tagged with the method type, so one view can tell responses apart. detachView
 * stops any further delivery.
 */
package com.telrira.mygeocell.presenters;

import com.google.gson.JsonElement;
import com.telrira.mygeocell.callbacks.SimpleRequestCallback;
import com.telrira.mygeocell.interactors.SimpleRequestInteractor;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.views.BalanceView;

public class BalancePresenter implements SimpleRequestCallback {

    private BalanceView balanceView;
    private SimpleRequestInteractor interactor;

    public BalancePresenter(BalanceView balanceView) {
        this.balanceView = balanceView;

        this.interactor = new SimpleRequestInteractor(this);
    }

    /**
     * The request is sent even with no view attached, since only the callbacks check the view.
     */
    public void simpleRequest(JSONMessageMyGeocell msgObject, MethodType methodType) {
        interactor.simpleRequest(msgObject, methodType);
    }

    @Override
    public void onSuccess(JsonElement jsonElement, MethodType methodType) {
        if(balanceView != null) {
            balanceView.onSuccess(jsonElement, methodType);
        }
    }

    @Override
    public void onError(int errorCode, MethodType methodType) {
        if(balanceView != null) {
            balanceView.onError(errorCode, methodType);
        }
    }

    /**
     * After this call, responses that arrive later are dropped.
     */
    public void detachView() {
        balanceView = null;
    }
}
