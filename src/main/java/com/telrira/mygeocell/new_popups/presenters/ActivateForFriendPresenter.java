/*
 * Connects the activate-for-friend view to its interactor, which is created with this presenter as
 * its callback. Before recent numbers are requested, onPreRequest shows progress, and
 * onPreResponse clears it before results or errors reach the view. Number clicks and activation
 * never reach the interactor. Every view call is skipped when no view is attached.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.ActivateForFriendCallback;
import com.telrira.mygeocell.new_popups.interactors.ActivateForFriendInteractor;
import com.telrira.mygeocell.new_popups.interactors.RefillBalanceInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.ActivateForFriendView;

import java.util.List;

public class ActivateForFriendPresenter extends BasePresenter implements ActivateForFriendCallback {

  private ActivateForFriendInteractor interactor;
  private ActivateForFriendView activateForFriendView;

  public ActivateForFriendPresenter(Context context, ActivateForFriendView activateForFriendView) {
    super(context);
    this.activateForFriendView = activateForFriendView;
    interactor = new ActivateForFriendInteractor(context, this);
  }

  public void getLastNumbers()
  {
    if (activateForFriendView!=null) {
      activateForFriendView.onPreRequest();
      interactor.getLastNumbers();
    }
  }

  public void onNumberClicked(String selectedNumber)
  {
    if (activateForFriendView!=null)
      activateForFriendView.afterNumberClick(selectedNumber);
  }

  public void activate(String number)
  {
    if (activateForFriendView!=null)
    {
      // Uses the refill phone number rule; a valid number goes straight to the view without any
      // request.
      if (!RefillBalanceInteractor.Validation.PHONE_NUMBER.isValid(number))
        activateForFriendView.onInvalidPhoneNumber(context.getString(R.string.refill_invalid_phone));
      else activateForFriendView.onSuccessActivate(number);
    }
  }

  @Override
  public void onSuccess(List<String> lastNumbers) {
    if (activateForFriendView!=null) {
      activateForFriendView.onPreResponse();
      activateForFriendView.onSuccess(lastNumbers);
    }
  }

  @Override
  public void onFail(String message) {
    if (activateForFriendView!=null) {
      activateForFriendView.onPreResponse();
      activateForFriendView.onError(message);
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    // Drops the code and server message and shows a generic localized error through onFail, so
    // progress is cleared in the same way.
    onFail(context.getString(R.string.error_occurred));
  }
}
