/*
 * Loads regions and offices from the server and reports one outcome to the caller through
 * onSuccess or onError, carrying a message ready to show. The view supplies the Android context
 * used for the network check and for error strings. A response whose success flag is false becomes
 * an error message localized for the current language setting. Transport errors and failures map
 * to a generic message, and a missing network maps to a no-internet message.
 */
package com.telrira.mygeocell.interactors.impl;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.choose_country_activity.ContextView;
import com.telrira.mygeocell.interactors.GetOfficesInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesBody;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class GetOfficesInteractorImpl implements GetOfficesInteractor {
	private ContextView contextView;

	public GetOfficesInteractorImpl(ContextView contextView) {
		this.contextView = contextView;
	}

	@Override
	public void fetchOffices(final Callback callback) {
		GetRegionsAndOfficesBody body = new GetRegionsAndOfficesBody();
		if (AppUtils.isNetworkAvailable(contextView.getViewContext())) {
			NetworkCalls.getRegionsAndOffices(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object obj) {
					// Every path tolerates a null callback: the request still runs, but its result
					// is dropped.
					if (callback != null) {
						GetRegionsAndOfficesResult getRegionsAndOfficesResult = (GetRegionsAndOfficesResult) obj;
						if (getRegionsAndOfficesResult.isSuccess()) {
							GetRegionsAndOfficesResult.ParamsBody paramsBodyResult = getRegionsAndOfficesResult.getParamsBody();
							callback.onSuccess(paramsBodyResult);
						} else {
							// Picks the server's error description that matches the language id
							// from Settings, for example 2 for English.
							int languageId = Settings.getInstance().getLanguage().getIntValue();
							String errorMessage = AppUtils.getLocalizedString(languageId, getRegionsAndOfficesResult.getErrorDescriptions());
							callback.onError(errorMessage);
						}
					}
				}

				@Override
				public void onError(int errorCode, String message) {
					// Base handling runs first, then the caller gets the generic message instead
					// of the server's code and text.
					super.onError(errorCode, message);
					if (callback != null) {
						callback.onError(contextView.getViewContext().getString(R.string.error_occurred));
					}
				}

				@Override
				public void onFailure(Throwable t) {
					super.onFailure(t);
					if (callback != null) {
						callback.onError(contextView.getViewContext().getString(R.string.error_occurred));
					}
				}
			});
		} else {
			// With no network no request is sent, and the no-internet message is reported at once.
			if (callback != null) {
				callback.onError(contextView.getViewContext().getString(R.string.no_internet));
			}
		}
	}
}
