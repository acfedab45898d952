/*
 * String keys, tags and numeric codes shared across the app; implementing classes such as AppUtils
 * inherit them by their unqualified names.
 */
package com.telrira.mygeocell.utils;

public interface AppConstants {
    String SHARED_PREF_NAME = "mygeocell_preferences";
    String SETTINGS_OBJECT_KEY = "settings_object";
    String PHONE_NUMBER = "phone_number";
    String GUEST_SESSION_ID = "guest_session_id";
    String FIRST_BOOT = "firstboot";

    String RESET_USER = "reset_user";
    String FROM_PIN_ACTIVITY = "from_pin_activity";
    String ENTER_WITH_ANOTHER_NUMBER = "enter_with_another_number";

    String DATE_PICKER = "datePicker";

    int MIN_TEXT_SIZE = 11;

    int NAVIGATE_TO_MAIN = 1923;

    /**
     * Set by calling the static interface method below when the interface is initialized; like
     * every field here it is implicitly public static final.
     */
    String DIALOG_FRAGMENT_TAG = createDialogFragmentTag();

    static String createDialogFragmentTag() {
        return "FingerprintAuthenticationDialogFragment";
    }

    String USER_PASSWORDS_STATE = "user_passwords_state";
    int POPUP = 1449;
}
