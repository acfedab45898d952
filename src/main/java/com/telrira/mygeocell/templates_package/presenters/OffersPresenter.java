/*
 * Starts content requests for a method type, with or without a parent id, and lets a view detach
 * from the presenter.
 */
package com.telrira.mygeocell.templates_package.presenters;

import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public interface OffersPresenter
{
    void startGettingInfo(MethodType method, final boolean showLoader);

    void startGettingInfo(MethodType method, Integer parentId, final boolean showLoader);

    void detachListener();
}
