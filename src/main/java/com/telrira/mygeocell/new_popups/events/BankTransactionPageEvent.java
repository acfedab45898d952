/*
 * Event wrapping a BankTransactionUrlsModel; the setter lets a receiver replace the model after
 * the event is created.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;

public class BankTransactionPageEvent {
  private BankTransactionUrlsModel model;

  public BankTransactionPageEvent(BankTransactionUrlsModel model) {
    this.model = model;
  }

  public BankTransactionUrlsModel getModel() {
    return model;
  }

  public void setModel(BankTransactionUrlsModel model) {
    this.model = model;
  }
}
