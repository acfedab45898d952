/*
 * Asks the interactor for the minimum allowed client version and tells the view when a newer
 * version exists. checkForUpdate starts the request with the shared callback. onSuccess notifies
 * the view only when the reply carries a version, the interactor judges it new, and onDestroy has
 * not cleared the view. Errors are ignored.
 */
package com.telrira.mygeocell.presenters.impl;

import android.content.Context;

import com.telrira.mygeocell.interactors.ClientVersionCheckInteractor;
import com.telrira.mygeocell.interactors.impl.ClientVersionCheckInteractorImpl;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionResult;
import com.telrira.mygeocell.presenters.ClientVersionCheckPresenter;
import com.telrira.mygeocell.views.ClientVersionCheckView;

public class ClientVersionCheckPresenterImpl implements ClientVersionCheckPresenter {

    private ClientVersionCheckView view;
    private final ClientVersionCheckInteractor interactor;
    /**
     * One callback instance is made per presenter and reused for every check.
     */
    private final ClientVersionCheckInteractor.Callback callback = new ClientVersionCheckInteractor.Callback() {
        @Override
        public void onSuccess(GetMinimumAllowedClientVersionResult.ParamsBody paramsBody) {
            if (paramsBody != null
                        && paramsBody.getVersion() != null
                        && interactor.isNewVersion(paramsBody.getVersion()) && view != null) {
                  view.onNewVersionAvailable();
            }
        }

        @Override
        public void onError(String message) {

        }
    };

    public ClientVersionCheckPresenterImpl(Context context, ClientVersionCheckView view) {
        this.view = view;
        this.interactor = new ClientVersionCheckInteractorImpl(context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void checkForUpdate() {
        interactor.checkForNewVersion(callback);
    }
}
