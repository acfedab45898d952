/*
 * Fetches the tariff list for a method type and passes it to an OffersCallback. The request
 * carries the session id, the method type and the resetCache flag, and it is sent only when a
 * network is available. The success handler delivers fields before children. Server errors and
 * transport failures both give the generic text, and an offline device gets the no-internet text
 * without any request being sent.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetTariffsBody;
import com.telrira.mygeocell.networks.model.GetTariffsResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class TariffsInteractor {

	private Context context;
	private OffersCallback callback;

	public TariffsInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(MethodType methodType, boolean resetCache) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		if (AppUtils.isNetworkAvailable(context)) {
			GetTariffsBody body = new GetTariffsBody(sessionID, methodType);
			body.setResetCache(resetCache);
			NetworkCalls.getTariffs(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					// The success object must be a GetTariffsResult with a params body; no
					// exception is caught here.
					GetTariffsResult result = (GetTariffsResult) object;
					callback.onSuccessFields(result.getParamsBody().getFields());
					callback.onSuccessChildren(result.getParamsBody().getChildren());
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// The callback only ever sees the generic text, never the code or the server
					// message.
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
