/*
 * Generic base that stores the Android context and a typed direct-debit callback in protected
 * fields, so subclasses can use both directly.
 */
package com.telrira.mygeocell.interactors.direct_debit.base;

import android.content.Context;

import com.telrira.mygeocell.callbacks.direct_debit.base.BaseDirectDebitCallback;

public class BaseDirectDebitInteractor<T extends BaseDirectDebitCallback> {

	protected Context context;
	protected T callback;

	public BaseDirectDebitInteractor(Context context, T callback) {
		this.context = context;
		this.callback = callback;
	}
}
