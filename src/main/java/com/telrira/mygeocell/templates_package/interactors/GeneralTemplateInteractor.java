/*
 * Fetches a general template page by method type and template version and hands the result to an
 * OffersCallback. getInfo reads the session id. Only when a network is available does it build the
 * body with the resetCache flag and call the server. On success the fields and then the children
 * go to the callback. Server errors, failures and a missing connection each produce a localized
 * message.
 */
package com.telrira.mygeocell.templates_package.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GeneralTemplateBody;
import com.telrira.mygeocell.networks.model.GeneralTemplateResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.presenters.OffersCallback;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class GeneralTemplateInteractor {

	private Context context;
	private OffersCallback callback;

	public GeneralTemplateInteractor(Context context, OffersCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void getInfo(MethodType methodType, Integer templateVersion, boolean resetCache) {
		String sessionID = Settings.getInstance().getUserInformation().getSessionId();
		if (AppUtils.isNetworkAvailable(context)) {
			// templateVersion is an Integer, so it may be null; the body receives it unchanged.
			GeneralTemplateBody body = new GeneralTemplateBody(sessionID, templateVersion, methodType);
			body.setResetCache(resetCache);
			NetworkCalls.getGeneralTemplateVersion(body, new NetworkCalls.CustomBaseCallbackListener() {
				@Override
				public void onSuccess(Object object) {
					// A result of the wrong type or a missing params body lands in the catch, so
					// the caller gets the generic error; an exception thrown by the callback
					// itself also lands there.
					try {
						GeneralTemplateResult result = (GeneralTemplateResult) object;
						callback.onSuccessFields(result.getParamsBody().getFields());
						callback.onSuccessChildren(result.getParamsBody().getChildren());
					} catch (Exception e) {
						callback.onError(context.getString(R.string.error_occurred));
					}
				}

				@Override
				public void onError(int code, String errorMessage) {
					super.onError(code, errorMessage);
					// The error code and server message are not passed on.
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
