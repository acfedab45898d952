/*
 * Loads regions and offices for a view. It shows a loader while the interactor fetches them, and
 * on either outcome hides the loader before passing on the model or the error message. onDestroy
 * clears the view; after that, startLoading does nothing and late callbacks are dropped.
 */
package com.telrira.mygeocell.presenters.impl;

import com.telrira.mygeocell.interactors.GetOfficesInteractor;
import com.telrira.mygeocell.interactors.impl.GetOfficesInteractorImpl;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesResult;
import com.telrira.mygeocell.presenters.GetOfficesPresenter;
import com.telrira.mygeocell.views.GetOfficesView;

public class GetOfficesPresenterImpl implements GetOfficesPresenter {

    private GetOfficesView view;
    private final GetOfficesInteractor interactor;
    private final GetOfficesInteractor.Callback callback = new GetOfficesInteractor.Callback() {
        @Override
        public void onSuccess(GetRegionsAndOfficesResult.ParamsBody paramsBody) {
            if (view != null){
                view.hideLoader();
                view.onItemLoaded(paramsBody.getModel());
            }
        }

        @Override
        public void onError(String message) {
            if (view != null){
                view.hideLoader();
                view.onError(message);
            }
        }
    };

    public GetOfficesPresenterImpl(GetOfficesView view) {
        this.view = view;
        this.interactor = new GetOfficesInteractorImpl(view);
    }

    @Override
    public void startLoading() {
        // Without a view the fetch is not started, so no loader is left showing.
        if (view == null) return;
        view.showLoader();
        interactor.fetchOffices(callback);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
