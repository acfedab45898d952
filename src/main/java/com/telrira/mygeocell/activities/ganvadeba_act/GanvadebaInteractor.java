/*
 * Fetches installment data for the current session through NetworkCalls and reports the result to
 * a GanvadebaInteractorCallback. On success the response is unwrapped into a GanvadebaModel.
 * Server errors and transport failures are both reported with the same localized error_occurred
 * text.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetInstallmentDataBody;
import com.telrira.mygeocell.networks.model.GetInstallmentDataResult;
import com.telrira.mygeocell.utils.Settings;

public class GanvadebaInteractor {
    private Context context;
    private GanvadebaInteractorCallback callback;

    public GanvadebaInteractor(Context context, GanvadebaInteractorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void startGettingInfo() {
        // The session id is read from the Settings singleton's user information at call time, so
        // that information must already be set.
        NetworkCalls.getInstallmentData(new GetInstallmentDataBody(Settings.getInstance().getUserInformation().getSessionId()), new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // The listener delivers an untyped Object; this cast expects the response to be a
                // GetInstallmentDataResult.
                GetInstallmentDataResult result = (GetInstallmentDataResult) response;
                callback.onSuccess(result.getParamsBody().getModel());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The server's error code and message are dropped; the callback receives only the
                // generic text.
                callback.onError(context.getString(R.string.error_occurred));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onError(context.getString(R.string.error_occurred));
            }
        });
    }

}
