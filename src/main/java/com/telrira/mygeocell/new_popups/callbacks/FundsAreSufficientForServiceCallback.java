/*
 * Callback for a funds check carrying a FundsAreSufficientForServiceModel, with an extra
 * notEnoughBalance method taking the same model type as onSuccess.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

public interface FundsAreSufficientForServiceCallback extends BaseCallback<FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel> {
  void notEnoughBalance(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model);
}
