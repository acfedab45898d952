/*
 * Runs two requests for a company registration screen: confirming with a code, and setting
 * do-not-disturb. Each request has its own interactor and callback, so the view gets the matching
 * pre-response hook. Failures from both requests end in the same view onError. Both callbacks read
 * the one view field, so detachView silences both.
 */
package com.telrira.mygeocell.presenters;

import android.content.Context;

import com.telrira.mygeocell.callbacks.ConfirmCompanyCallback;
import com.telrira.mygeocell.callbacks.SetDoNotDisturbForCompanyRegistrationCallback;
import com.telrira.mygeocell.interactors.ConfirmCompanyInteractor;
import com.telrira.mygeocell.interactors.SetDoNotDisturbForCompanyRegistrationInteractor;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.networks.model.ConfirmCompanyBody;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationBody;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.views.ConfirmCompanyView;

public class ConfirmCompanyPresenter implements ConfirmCompanyCallback {

    private ConfirmCompanyView view;
    private ConfirmCompanyInteractor interactor;
    private SetDoNotDisturbForCompanyRegistrationInteractor doNotDisturbForCompanyRegistrationInteractor;
    private Context context;

    public ConfirmCompanyPresenter(final Context context, final ConfirmCompanyView view) {
        this.context = context;
        this.view = view;
        this.interactor = new ConfirmCompanyInteractor(context, this);
        // A separate inner callback is needed because its onSuccess and onError signatures equal
        // the confirm callback's, so this class alone could not tell the two responses apart.
        this.doNotDisturbForCompanyRegistrationInteractor = new SetDoNotDisturbForCompanyRegistrationInteractor(context, new SetDoNotDisturbForCompanyRegistrationCallbackImpl());
    }

    public void confirmCompany(final String code) {
        // The body is built from the current session id and the code before the view check;
        // without a view, nothing is sent.
        ConfirmCompanyBody body = new ConfirmCompanyBody(AppUtils.getSessionId(), code);
        if (this.view != null) {
            this.view.onPreRequest();
            interactor.confirmCompany(body);
        }
    }

    public void doNotDisturb() {
        SetDoNotDisturbForCompanyRegistrationBody body = new SetDoNotDisturbForCompanyRegistrationBody(AppUtils.getSessionId());
        if (this.view != null) {
            // Uses the do-not-disturb pre-request hook, so the view can track this request apart
            // from confirmation.
            this.view.onPreRequestDoNotDisturb();
            doNotDisturbForCompanyRegistrationInteractor.setDoNotDisturbForCompanyRegistration(body);
        }
    }

    @Override
    public void onSuccess(BaseSuccessModel baseSuccessModel) {
        if (this.view != null) {
            this.view.onPreResponse();
            this.view.onSuccess(baseSuccessModel);
        }
    }

    @Override
    public void onError(String message) {
        if (this.view != null) {
            this.view.onPreResponse();
            this.view.onError(message);
        }
    }

    public void detachView() {
        this.view = null;
    }

    class SetDoNotDisturbForCompanyRegistrationCallbackImpl implements SetDoNotDisturbForCompanyRegistrationCallback {

        @Override
        public void onSuccess(BaseSuccessModel baseSuccessModel) {
            if (view != null) {
                view.onPreResponseDoNotDisturb();
                view.onSuccessDoNotDisturb(baseSuccessModel);
            }
        }

        @Override
        public void onError(String message) {
            if (view != null) {
                view.onPreResponseDoNotDisturb();
                // The failure goes to the shared onError, after the do-not-disturb pre-response
                // hook.
                view.onError(message);
            }
        }
    }
}
