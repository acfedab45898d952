/*
 * Passes results from BankInteractor, which gets this presenter as its callback, to BankView. Each
 * result first calls onPreResponse, and nothing is passed on when no view is attached. This class
 * declares no request method.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.BankCallback;
import com.telrira.mygeocell.new_popups.interactors.BankInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.BankView;

public class BankPresenter extends BasePresenter implements BankCallback {

  private BankInteractor interactor;
  private BankView bankView;

  public BankPresenter(Context context, BankView bankView) {
    super(context);
    this.bankView = bankView;
    interactor = new BankInteractor(context, this);
  }

  @Override
  public void onSuccess(Object object) {
    if (bankView!=null) {
      bankView.onPreResponse();
      bankView.onSuccess(object);
    }
  }

  @Override
  public void onFail(String message) {
    if (bankView!=null) {
      bankView.onPreResponse();
      bankView.onError(message);
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    // Replaces the error code and message with a generic localized text and reuses onFail.
    onFail(context.getString(R.string.error_occurred));
  }
}
