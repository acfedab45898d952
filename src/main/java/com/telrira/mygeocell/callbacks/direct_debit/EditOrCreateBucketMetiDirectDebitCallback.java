/*
 * Binds BaseDirectDebitCallback to EditOrCreateBucketMetiDirectDebitResult and adds no methods, so
 * implementers handle only onSuccess and onFail.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.callbacks.direct_debit.base.BaseDirectDebitCallback;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitResult;

public interface EditOrCreateBucketMetiDirectDebitCallback extends BaseDirectDebitCallback<EditOrCreateBucketMetiDirectDebitResult> {

}
