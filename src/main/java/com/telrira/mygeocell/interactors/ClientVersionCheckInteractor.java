/*
 * Contract for checking the app against a server-provided minimum version: checkForNewVersion
 * reports the fetched params or an error message through Callback, and isNewVersion answers for a
 * given client version number.
 */
package com.telrira.mygeocell.interactors;

import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionResult;

public interface ClientVersionCheckInteractor {

    void checkForNewVersion(Callback callback);

    boolean isNewVersion(int clientVersion);

    interface Callback {
        void onSuccess(GetMinimumAllowedClientVersionResult.ParamsBody paramsBody);

        void onError(String errorDescription);
    }
}
