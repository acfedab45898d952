/*
 * Direct-debit callback whose onSuccess receives a BankTransactionUrlsModel; both methods come
 * from BaseDirectDebitCallback.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.callbacks.direct_debit.base.BaseDirectDebitCallback;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;

public interface BankPageWithGetUrlCallback extends BaseDirectDebitCallback<BankTransactionUrlsModel> {
}
