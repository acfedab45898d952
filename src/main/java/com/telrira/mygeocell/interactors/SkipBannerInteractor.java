/*
 * Tells the server a banner was skipped and reports completion to a SkipBannerCallback. skipBanner
 * checks connectivity first. When online, any successful response counts as success without its
 * contents being read, and errors and failures both produce the same localized generic message.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.SkipBannerCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.SkipBannerBody;
import com.telrira.mygeocell.utils.AppUtils;

public class SkipBannerInteractor {
    private SkipBannerCallback callback;
    private Context context;

    public SkipBannerInteractor(Context context, SkipBannerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void skipBanner(SkipBannerBody body) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The response object is ignored, so success depends only on NetworkCalls choosing
            // onSuccess.
            NetworkCalls.skipBanner(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    callback.onSuccess();
                }

                @Override
                public void onError(int errorCode, String errorDescription) {
                    callback.onError(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(context.getString(R.string.error_occurred));
                }
            });
        } else {
            // When offline, no request is made and onError runs before skipBanner returns.
            callback.onError(context.getString(R.string.no_internet));
        }
    }
}
