/*
 * Event reporting a bank transaction's outcome as a success flag, a description and a double
 * amount, all fixed at construction because the class offers no setters.
 */
package com.telrira.mygeocell.new_popups.events;

public class BankTransactionStatusEvent {
  private boolean success;
  private String description;
  private double transactionAmount;

  public BankTransactionStatusEvent(boolean success, String description, double transactionAmount) {

    this.success = success;
    this.description = description;
    this.transactionAmount = transactionAmount;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getDescription() {
    return description;
  }

  public double getTransactionAmount() {
    return transactionAmount;
  }
}
