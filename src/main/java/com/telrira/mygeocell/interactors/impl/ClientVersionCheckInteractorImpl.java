/*
 * Asks the server for the minimum allowed client version and compares version numbers against a
 * fixed local code. checkForNewVersion builds an empty request body and sends it only when a
 * network is available. On success it casts the returned object and passes its params body to the
 * caller's callback. On error or failure only the base listener's handling runs, and the caller's
 * callback is not notified then, nor when there is no network.
 */
package com.telrira.mygeocell.interactors.impl;

import android.content.Context;

import com.telrira.mygeocell.interactors.ClientVersionCheckInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionBody;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionResult;
import com.telrira.mygeocell.utils.AppUtils;

public class ClientVersionCheckInteractorImpl implements ClientVersionCheckInteractor {

    private static final int CURRENT_VERSION_CODE = 22;
    private Context context;

    public ClientVersionCheckInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void checkForNewVersion(final ClientVersionCheckInteractor.Callback callback) {
        GetMinimumAllowedClientVersionBody body = new GetMinimumAllowedClientVersionBody();
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.getMinimumAllowedClientVersion(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object obj) {
                    GetMinimumAllowedClientVersionResult getMinimumAllowedClientVersionResult = (GetMinimumAllowedClientVersionResult) obj;
                    GetMinimumAllowedClientVersionResult.ParamsBody paramsBody = getMinimumAllowedClientVersionResult.getParamsBody();
                    // The cast expects the network layer to deliver a
                    // GetMinimumAllowedClientVersionResult, and the result's success flag is not
                    // checked before its params body is forwarded.
                    callback.onSuccess(paramsBody);
                }

                @Override
                public void onError(int errorCode, String message) {
                    super.onError(errorCode, message);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                }
            });
        }
    }

    /**
     * The comparison is strictly greater than the fixed code: 23 gives true, while 22 or less
     * gives false.
     */
    @Override
    public boolean isNewVersion(int appVersion) {
        if (appVersion > CURRENT_VERSION_CODE) {
            return true;
        } else {
            return false;
        }
    }
}
