package com.telrira.mygeocell.presenters;

public interface GetOfficesPresenter {
    void startLoading();

    void onDestroy();
}
