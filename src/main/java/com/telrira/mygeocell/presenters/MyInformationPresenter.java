/*
 * Submits personal data and reports the outcome to the view. setPersonalData builds a body with
 * the session id, calls onPreRequest and starts the interactor. The interactor reports back to
 * onSuccess or onError here, and each of those calls onPreResponse before passing on the result.
 */
package com.telrira.mygeocell.presenters;

import android.content.Context;

import com.telrira.mygeocell.callbacks.SetPersonalDataCallback;
import com.telrira.mygeocell.interactors.SetPersonalDataInteractor;
import com.telrira.mygeocell.model.SetPersonalDataResultModel;
import com.telrira.mygeocell.networks.model.SetPersonalDataBody;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.views.MyInformationView;

public class MyInformationPresenter implements SetPersonalDataCallback {

    private MyInformationView view;
    private SetPersonalDataInteractor interactor;
    private Context context;

    public MyInformationPresenter(final Context context, final MyInformationView view) {
        this.context = context;
        this.view = view;
        this.interactor = new SetPersonalDataInteractor(context, this);
    }

    /**
     * The body is always built, but nothing is sent when the view has been detached.
     */
    public void setPersonalData(final String firstName, final String lastName, final String email, final String birthday, final boolean isEmailSubscribed) {
        SetPersonalDataBody body = new SetPersonalDataBody(AppUtils.getSessionId(), firstName, lastName, email, birthday, isEmailSubscribed);
        if (this.view != null) {
            this.view.onPreRequest();
            interactor.setPersonalData(body);
        }
    }

    @Override
    public void onSuccess(SetPersonalDataResultModel setPersonalDataResultModel) {
        if (this.view != null) {
            this.view.onPreResponse();
            this.view.onSuccess(setPersonalDataResultModel);
        }
    }

    @Override
    public void onError(String message) {
        if (this.view != null) {
            this.view.onPreResponse();
            this.view.onError(message);
        }
    }

    /**
     * After this call, responses from a request still in flight are dropped.
     */
    public void detachView() {
        this.view = null;
    }
}
