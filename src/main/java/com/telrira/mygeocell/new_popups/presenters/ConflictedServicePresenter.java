/*
 * Turns off a service through ConflictedServiceInteractor, which reports back to this presenter.
 * Results clear progress with onPreResponse before they reach ConflictedServiceView.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.ConflictedServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.ConflictedServiceInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.ConflictedServiceView;

public class ConflictedServicePresenter extends BasePresenter implements ConflictedServiceCallback {
    private ConflictedServiceInteractor interactor;
    private ConflictedServiceView conflictedServiceView;

    public ConflictedServicePresenter(Context context, ConflictedServiceView conflictedServiceView) {
        super(context);
        this.conflictedServiceView = conflictedServiceView;
        this.interactor = new ConflictedServiceInteractor(context,this);
    }



    public void turnOff() {

       if (conflictedServiceView!=null)
       { conflictedServiceView.onPreRequest();}

        // Only the progress call checks for a view. This request is sent even when no view is
        // attached, and the callbacks then do nothing.
        interactor.turnOff();

    }

    @Override
    public void onSuccess(Object object) {
        if (conflictedServiceView!=null) {
            conflictedServiceView.onPreResponse();
            conflictedServiceView.onSuccess(object);
          }
    }

    @Override
    public void onFail(String message) {
        if (conflictedServiceView!=null) {
            conflictedServiceView.onPreResponse();
            conflictedServiceView.onError(message);
          }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Replaces the code and message with a generic localized error and reuses onFail, so
        // progress is cleared in the same way.
        onFail(context.getString(R.string.error_occurred));
    }
}
