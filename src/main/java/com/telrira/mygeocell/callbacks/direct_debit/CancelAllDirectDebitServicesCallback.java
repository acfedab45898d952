/*
 * Binds BaseDirectDebitCallback to DeleteDirectDebitResponseModel, so onSuccess receives that
 * model and onFail receives an error message.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.callbacks.direct_debit.base.BaseDirectDebitCallback;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;

public interface CancelAllDirectDebitServicesCallback extends BaseDirectDebitCallback<DeleteDirectDebitResponseModel> {
}
