/*
 * Asks the backend whether the user's balance covers a service's price, and routes the answer to a
 * loader view. decide stores the chosen service wrapper, shows the loader, picks the flexible or
 * the plain maximum price and hands a request body with the session id to the interactor. The
 * interactor reports back through the callback methods below. Every request and callback is
 * dropped once detachView has cleared the view, and the stored wrapper is read again when a
 * low-balance answer arrives.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceBody;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.new_popups.callbacks.FundsAreSufficientForServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.FundsAreSufficientForServiceInteractor;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.LoaderView;
import com.telrira.mygeocell.utils.Settings;

public class FundsAreSufficientForServicePresenter extends BasePresenter implements FundsAreSufficientForServiceCallback {

    private FundsAreSufficientForServiceInteractor interactor;
    private LoaderView loaderView;
    /**
     * Kept from the last decide call and read again by notEnoughBalance, so the callbacks rely on
     * decide having run first.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    public FundsAreSufficientForServicePresenter(Context context, LoaderView loaderView) {
        super(context);
        this.loaderView = loaderView;
        interactor = new FundsAreSufficientForServiceInteractor(context, this);
    }

    public void decide(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        // With no view attached nothing is stored or sent, so a detached presenter makes no
        // request at all.
        if (loaderView != null) {
            this.serviceCodeTypeWrapper = serviceCodeTypeWrapper;
            loaderView.onPreRequest();
            // A wrapper whose start page is FLEXIBLE is priced at its flexible maximum; any other
            // start page uses the plain maximum.
            Double price = isFlexible() ? serviceCodeTypeWrapper.getMaxPriceForFlexible() : serviceCodeTypeWrapper.getMaxPrice();
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            interactor.decide(new FundsAreSufficientForServiceBody(sessionId, price, MethodType.FUNDS_ARE_SUFFICIENT_FOR_SERVICE));
        }
    }

    private boolean isFlexible() {
        return serviceCodeTypeWrapper.getStartPageType() == StartPageType.FLEXIBLE;
    }

    public void detachView() {
        loaderView = null;
    }

    @Override
    public void onSuccess(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
        if (loaderView != null) {
            loaderView.onPreResponse();
            loaderView.onSuccess(model);
        }
    }

    @Override
    public void notEnoughBalance(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
        if (loaderView != null) {
            // The secondary choice is offered only for a non-flexible service that can be bought
            // by card; a flexible service never shows it.
            model.setShowSecondary(!isFlexible() && serviceCodeTypeWrapper.canBeBoughtByCard());
            loaderView.onPreResponse();
            loaderView.navigateToNotEnoughBalanceFragment(model);
        }
    }

    @Override
    public void onFail(String message) {
        if (loaderView != null) {
            loaderView.onPreResponse();
            loaderView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Both the error code and the server message are dropped, so the user always sees the
        // generic error text.
        onFail(context.getString(R.string.error_occurred));
    }
}
