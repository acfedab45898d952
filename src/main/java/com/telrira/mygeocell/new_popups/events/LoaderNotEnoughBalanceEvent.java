/*
 * Event extending BasePopupEvent with a FundsAreSufficientForServiceModel; the boolean goes to the
 * base class while the model is held here and can be replaced through setModel.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class LoaderNotEnoughBalanceEvent extends BasePopupEvent {
  private FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model;

  /**
   * Takes the same model type that FundsAreSufficientForServiceCallback delivers, so a callback
   * result can be passed in without conversion.
   */
  public LoaderNotEnoughBalanceEvent(boolean value, FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
    super(value);
    this.model = model;
  }

  public FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel getModel() {
    return model;
  }

  public void setModel(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
    this.model = model;
  }
}
