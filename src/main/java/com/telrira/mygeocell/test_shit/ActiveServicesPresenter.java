/*
 * Presenter contract: start fetching info for a method type, with or without a loading state, and
 * detach the listener.
 */
package com.telrira.mygeocell.test_shit;

import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public interface ActiveServicesPresenter {
    void startGettingInfo(MethodType methodType, boolean isLoading);

    void detachListener();
}
