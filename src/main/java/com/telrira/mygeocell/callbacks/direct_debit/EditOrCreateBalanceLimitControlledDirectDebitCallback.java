/*
 * Binds BaseDirectDebitCallback to EditOrCreateBalanceLimitControlledDirectDebitResult and adds no
 * methods, so implementers handle only onSuccess and onFail.
 */
package com.telrira.mygeocell.callbacks.direct_debit;

import com.telrira.mygeocell.callbacks.direct_debit.base.BaseDirectDebitCallback;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitResult;

public interface EditOrCreateBalanceLimitControlledDirectDebitCallback extends BaseDirectDebitCallback<EditOrCreateBalanceLimitControlledDirectDebitResult> {

}
