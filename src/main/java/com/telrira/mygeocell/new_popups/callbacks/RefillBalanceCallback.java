/*
 * Callback whose onSuccess receives a list of strings, plus a separate method for receiving bank
 * transaction URLs.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;

import java.util.List;

public interface RefillBalanceCallback extends BaseCallback<List<String>> {
  void onSuccessRetrieveUrls(BankTransactionUrlsModel model);
}
