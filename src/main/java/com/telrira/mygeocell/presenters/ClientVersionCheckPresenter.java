package com.telrira.mygeocell.presenters;

public interface ClientVersionCheckPresenter {

    void checkForUpdate();

    void onDestroy();
}
