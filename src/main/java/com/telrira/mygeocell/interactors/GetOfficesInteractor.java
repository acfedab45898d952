/*
 * Contract for loading regions and offices asynchronously, delivering the parsed params body or an
 * error message through Callback.
 */
package com.telrira.mygeocell.interactors;

import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesResult;

public interface GetOfficesInteractor {

    void fetchOffices(Callback callback);

    interface Callback {
        void onSuccess(GetRegionsAndOfficesResult.ParamsBody paramsBody);

        void onError(String errorDescription);
    }
}
