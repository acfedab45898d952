/*
 * Requests the HLR services for a method type and reports to an OffersCallback. With a network
 * available, it sends the session id, the method type and the resetCache flag. It then delivers
 * the result's fields followed by its children. Server errors and transport failures both map to
 * the generic error text, and no connection maps to the no-internet text.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetHLRServicesBody;
import com.telrira.mygeocell.networks.model.GetHLRServicesResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class HLRServicesInteractor {

	private Context context;
	private OffersCallback callback;

	public HLRServicesInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(MethodType methodType, boolean resetCache) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		if (AppUtils.isNetworkAvailable(context)) {
			GetHLRServicesBody body = new GetHLRServicesBody(sessionID, methodType);
			body.setResetCache(resetCache);
			NetworkCalls.getHLRServices(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					// The success object must be a GetHLRServicesResult whose params body is set;
					// nothing here catches a cast or null failure.
					GetHLRServicesResult result = (GetHLRServicesResult) object;
					callback.onSuccessFields(result.getParamsBody().getFields());
					callback.onSuccessChildren(result.getParamsBody().getChildren());
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// The code and the server message are dropped in favour of the generic text.
					callback.onError(context.getString(R.string.error_occurred));
				}

				@Override
				public void onFailure(Throwable t) {
					super.onFailure(t);
					callback.onError(context.getString(R.string.error_occurred));
				}
			});
		} else {
			callback.onError(context.getString(R.string.no_internet));
		}
	}
}
