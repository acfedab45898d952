/*
 * Loads the user's active roaming services and offers and reports to an OffersCallback. getInfo
 * takes only a method type. The body carries the session id and the method type, with no
 * resetCache flag set. Success sends the fields and then the children. A transport failure sends
 * the generic text, and no network sends the no-internet text.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetActiveRoamingServicesAndOffersBody;
import com.telrira.mygeocell.networks.model.GetActiveRoamingServicesAndOffersResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class RoamingInteractor {

	private Context context;
	private OffersCallback callback;

	public RoamingInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(MethodType methodType) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		if (AppUtils.isNetworkAvailable(context)) {
			GetActiveRoamingServicesAndOffersBody body = new GetActiveRoamingServicesAndOffersBody(sessionID, methodType);
			NetworkCalls.getActiveRoamingServicesAndOffers(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					// The success object must be a GetActiveRoamingServicesAndOffersResult with a
					// params body; no exception is caught here.
					GetActiveRoamingServicesAndOffersResult result = (GetActiveRoamingServicesAndOffersResult) object;
					callback.onSuccessFields(result.getParamsBody().getFields());
					callback.onSuccessChildren(result.getParamsBody().getChildren());
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// Among these interactors, only this one passes the server's own error message
					// to the callback unchanged instead of the generic text.
					callback.onError(errorMessage);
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
