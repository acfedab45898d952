/*
 * Contract for loading the roaming country list asynchronously, delivering the parsed params body
 * or an error description through Callback.
 */
package com.telrira.mygeocell.interactors;

import com.telrira.mygeocell.networks.model.GetRoamingCountriesResult;

public interface RoamingCountriesInteractor {

    void fetchRoamingCountries(Callback callback);

    interface Callback {
        void onSuccess(GetRoamingCountriesResult.ParamsBody paramsBody);

        void onError(String errorDescription);
    }
}
