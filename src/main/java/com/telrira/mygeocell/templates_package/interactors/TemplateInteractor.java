/*
 * Loads the offers of one template node, selected by id and method type, and reports to an
 * OffersCallback. Beyond the transport result, the success handler also checks the result's own
 * success flag. A true flag delivers the fields and then the children. A false flag turns the
 * result's error descriptions into a message for the current app language. Exceptions while
 * reading the result, server errors and failures all become the generic text, and no network gives
 * the no-internet text.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetOffersBody;
import com.telrira.mygeocell.networks.model.GetOffersResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class TemplateInteractor {

	private Context context;
	private OffersCallback callback;

	public TemplateInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(MethodType methodType, int id, boolean resetCache) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		if (AppUtils.isNetworkAvailable(context)) {
			GetOffersBody body = new GetOffersBody(sessionID, id, methodType);
			body.setResetCache(resetCache);
			NetworkCalls.getOffers(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					try {
						GetOffersResult result = (GetOffersResult) object;
						// A response can arrive through onSuccess yet still report failure in its
						// body, so this flag decides between delivering data and reporting an
						// error.
						if (result.isSuccess()) {
							callback.onSuccessFields(result.getParamsBody().getFields());
							callback.onSuccessChildren(result.getParamsBody().getChildren());
						} else {
							// The language setting's int value and the error descriptions are
							// handed to getLocalizedString to build the message shown.
							callback.onError(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
						}
					}catch (Exception e) {
						e.printStackTrace();
						callback.onError(context.getString(R.string.error_occurred));
					}
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// The code and the server message are replaced by the generic text.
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
