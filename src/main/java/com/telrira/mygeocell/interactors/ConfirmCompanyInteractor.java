/*
 * Sends a company confirmation request and reports the outcome to a ConfirmCompanyCallback.
 * confirmCompany checks connectivity, then NetworkCalls delivers one of three outcomes. These are
 * reduced to either success with a BaseSuccessModel or an error string. A nonzero server error
 * code is reported with the server's own descriptions, localized through AppUtils.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.ConfirmCompanyCallback;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.ConfirmCompanyBody;
import com.telrira.mygeocell.networks.model.ConfirmCompanyResult;
import com.telrira.mygeocell.utils.AppUtils;

public class ConfirmCompanyInteractor {
    private ConfirmCompanyCallback callback;
    private Context context;

    public ConfirmCompanyInteractor(Context context, ConfirmCompanyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void confirmCompany(ConfirmCompanyBody confirmCompanyBody) {
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.confirmCompany(confirmCompanyBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        ConfirmCompanyResult result = (ConfirmCompanyResult) object;
                        // Error code 0 marks success; any other value sends the server's error
                        // descriptions, localized, to the callback.
                        if (result.getErrorCode() == 0) {
                            BaseSuccessModel model = result.getParamsBody().getModel();
                            callback.onSuccess(model);
                        } else {
                            callback.onError(AppUtils.getLocalizedString(result.getErrorDescriptions()));
                        }
                    } catch (Exception e) {
                        callback.onError(context.getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onError(int errorCode, String errorDescription) {
                    // Transport errors and failures both collapse to the same generic message, and
                    // the code and description are dropped.
                    callback.onError(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(context.getString(R.string.error_occurred));
                }
            });
        } else {
            // When offline, no request is made and onError runs before confirmCompany returns.
            callback.onError(context.getString(R.string.no_internet));
        }
    }
}
