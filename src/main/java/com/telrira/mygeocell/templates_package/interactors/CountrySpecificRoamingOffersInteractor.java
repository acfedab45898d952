/*
 * Loads the roaming offers for one country and reports the outcome to an OffersCallback. getInfo
 * builds the request from the stored session id and from the model's id and name. If a network is
 * available, it calls the server. A success passes the result's fields and then its children, and
 * any server error or transport failure becomes the generic error text. Without a network the
 * callback gets the no-internet message and no request is sent.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetCountrySpecificRoamingOffersBody;
import com.telrira.mygeocell.networks.model.GetCountrySpecificRoamingOffersResult;
import com.telrira.mygeocell.templates_package.models.CountrySpecificRoamingOffersModel;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class CountrySpecificRoamingOffersInteractor {

	private Context context;
	private OffersCallback callback;

	public CountrySpecificRoamingOffersInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(CountrySpecificRoamingOffersModel model, boolean resetCache) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		// Unlike the other interactors, this one builds the body before the network check, so the
		// session and model are read even when offline.
		GetCountrySpecificRoamingOffersBody body = new GetCountrySpecificRoamingOffersBody(sessionID, model.getId(), model.getName());
		body.setResetCache(resetCache);

		if (AppUtils.isNetworkAvailable(context)) {
			NetworkCalls.getCountrySpecificRoamingOffers(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					GetCountrySpecificRoamingOffersResult result = (GetCountrySpecificRoamingOffersResult) object;
					// Fields are always delivered before children.
					callback.onSuccessFields(result.getParamsBody().getFields());
					callback.onSuccessChildren(result.getParamsBody().getChildren());
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// The server's own message is replaced by the generic text.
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
