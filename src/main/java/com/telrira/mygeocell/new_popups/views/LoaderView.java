/*
 * View callbacks that receive a funds-sufficiency model on success, plus a navigation callback
 * that passes that model type on.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface LoaderView extends BaseView<FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel> {
    void navigateToNotEnoughBalanceFragment(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model);
}
