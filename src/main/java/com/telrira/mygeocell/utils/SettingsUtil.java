/*
 * Sends the user's settings to the server. The language code, session id, Firebase token and push
 * flag are read from Settings when the call is made and posted through
 * NetworkCalls.updateUserSettings. The silent variant supplies its own callback, which records
 * only success in a static flag.
 */
package com.telrira.mygeocell.utils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.UpdateUserSettingsBody;

public class SettingsUtil {

    /**
     * Set to true after a successful silent update; nothing here ever sets it back.
     */
    public static boolean userSettingsWasSent = false;

    public static void updateUserSettings(NetworkCalls.CustomBaseCallbackListener callbackListener) {
        Settings instance = Settings.getInstance();
        // This throws NullPointerException if no language is set in Settings.
        int language = instance.getLanguage().getIntValue();
        String sessionId = instance.getUserInformation() != null ? instance.getUserInformation().getSessionId() : null;
        String token = FirebaseInstanceId.getInstance().getToken();
        boolean isNotification = instance.isPushNotificationTurnedOn();
        NetworkCalls.updateUserSettings(new UpdateUserSettingsBody(sessionId, token, language, isNotification), callbackListener);
    }

    public static void updateUserSettingsSilent() {
        updateUserSettings(new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object o) {
                // Only success is recorded; errors fall through to the base listener, and failures
                // also print the stack trace.
                SettingsUtil.userSettingsWasSent = true;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                error.printStackTrace();
            }
        });
    }
}
