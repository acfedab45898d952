/*
 * Connects the interactor to the view. startGettingInfo starts the fetch, and on success the model
 * is split into header values first and schedule items second.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import android.content.Context;

public class GanvadebaPresenter implements GanvadebaInteractorCallback {
    private Context context;
    private GanvadebaView view;
    private GanvadebaInteractor interactor;

    public GanvadebaPresenter(Context context, GanvadebaView view) {
        this.view = view;
        interactor = new GanvadebaInteractor(context,this);
    }

    public void startGettingInfo() {
        interactor.startGettingInfo();
    }

    @Override
    public void onSuccess(GanvadebaModel model) {
        // The percentage is sent twice, once as an int for the progress bar and once as text, so
        // 40 becomes "40%".
        view.onListHeaderLoaded("bla" , model.getPayedAmount(), model.getFullAmount(), model.getPercentComplited(), model.getPercentComplited() + "%");
        view.onListItemsLoaded(model.getPayScedule());
    }

    @Override
    public void onError(String error) {

    }
}
