/*
 * Fetches the roaming country list for the current session and reports the outcome to a callback.
 * The session id is read from Settings first and placed in the request body. The result's success
 * flag is not consulted; the only requirement is a non-null params body. The callback is called on
 * every path without a null check, and any error is turned into a message string from the view's
 * context.
 */
package com.telrira.mygeocell.interactors.impl;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.choose_country_activity.ContextView;
import com.telrira.mygeocell.interactors.RoamingCountriesInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetRoamingCountriesBody;
import com.telrira.mygeocell.networks.model.GetRoamingCountriesResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class RoamingCountriesInteractorImpl implements RoamingCountriesInteractor {
	private ContextView contextView;

	public RoamingCountriesInteractorImpl(ContextView contextView) {
		this.contextView = contextView;
	}

	@Override
	public void fetchRoamingCountries(final Callback callback) {
		// Runs even when there is no network; the chained call expects Settings to already hold
		// user information.
		String sessionId = Settings.getInstance().getUserInformation().getSessionId();
		GetRoamingCountriesBody body = new GetRoamingCountriesBody(sessionId);
		if (AppUtils.isNetworkAvailable(contextView.getViewContext())) {
			NetworkCalls.getRoamingCountries(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object obj) {
					GetRoamingCountriesResult getRoamingCountriesResult = (GetRoamingCountriesResult) obj;
					// A null result and a result without a params body both become the generic
					// error, so onSuccess never receives null.
					GetRoamingCountriesResult.ParamsBody paramsBody = getRoamingCountriesResult == null ? null : getRoamingCountriesResult.getParamsBody();
					if (paramsBody == null) {
						callback.onError(contextView.getViewContext().getString(R.string.error_occurred));
						return;
					}
					callback.onSuccess(paramsBody);
				}

				@Override
				public void onError(int errorCode, String message) {
					super.onError(errorCode, message);
					// The server's code and message go only to the base handler; the caller sees
					// the generic text.
					callback.onError(contextView.getViewContext().getString(R.string.error_occurred));
				}

				@Override
				public void onFailure(Throwable t) {
					super.onFailure(t);
					callback.onError(contextView.getViewContext().getString(R.string.error_occurred));
				}
			});
		} else {
			// Offline, no request is made and the no-internet message is sent immediately.
			callback.onError(contextView.getViewContext().getString(R.string.no_internet));
		}
	}
}
