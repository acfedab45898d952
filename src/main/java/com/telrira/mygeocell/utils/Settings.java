/*
 * Holds app-wide preferences and the signed-in user's details in one lazily created shared
 * instance, reached through getInstance and dropped by resetSettings. Push-notification state
 * lives in a local field only until a UserInformation is attached; after that, both the getter and
 * the setter go to that object. Changing the language updates the app locale and, when a session
 * id or Firebase token exists, sends the settings to the server through SettingsUtil, which reads
 * them back from this shared instance. The recent-number stack and the notification id list are
 * created on first use.
 */
package com.telrira.mygeocell.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.model.Language;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Settings implements AppConstants {
    public static final int NUMBER_FORMAT_TWO = 0;
    public static final int NUMBER_FORMAT_THREE = 1;
    /**
     * The shared instance is null until the first getInstance call, and null again after
     * resetSettings.
     */
    private static Settings instance;
    private boolean isPushNotificationTurnedOn;
    private Language language;
    private NumberFormat numberFormat;
    private UserInformation userInformation;
    private long lastUpdateWidget;
    /**
     * The most recently added number sits on top, and addNumber keeps the stack free of
     * duplicates.
     */
    private Stack<String> lastNumbers;
    private boolean tipsSaw;
    /**
     * This stays null until addNotificationId adds the first id, which is why its getter is
     * Nullable.
     */
    private List<Integer> notificationIds;

    private Settings() {

    }

    /**
     * Creates the instance on first call; a new instance starts with push notifications on and
     * every other field at its default.
     */
    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
            // A new instance has no UserInformation yet, so this value goes to the local
            // isPushNotificationTurnedOn field.
            instance.setPushNotificationTurnedOn(true);
        }
        return instance;
    }

    /**
     * Replaces the instance that later getInstance calls return; passing null makes the next call
     * build a new one.
     */
    public static void setInstance(Settings instance) {
        Settings.instance = instance;
    }

    public Language getLanguage() {
        return language;
    }

    public String getLanguageForChatServices() {
        // Switching on a null language throws NullPointerException, so a language must be set
        // first; any value other than KA or EN maps to "russian".
        switch (getLanguage()) {
            case KA:
                return "georgian";
            case EN:
                return "english";
            default:
                return "russian";
        }
    }

    public void setLanguage(Language language, Context context) {
        this.language = language;
        MyGeocellApp.Companion.getInstance().setLocale(context);

        // Settings are sent when a session id or a Firebase token is present, and SettingsUtil
        // sends the session id as null when no user is attached. The check reads the shared
        // instance, not necessarily this object.
        if ((instance.getUserInformation() != null && instance.getUserInformation().getSessionId() != null) || FirebaseInstanceId.getInstance().getToken() != null) {
            SettingsUtil.updateUserSettingsSilent();
        }
    }

    /**
     * Once a UserInformation is attached, its flag wins; setUserInformation does not copy the
     * local value into it.
     */
    public boolean isPushNotificationTurnedOn() {
        if (userInformation != null) {
            return userInformation.isNotificationsEnabled();
        }
        return isPushNotificationTurnedOn;
    }

    public void setPushNotificationTurnedOn(boolean pushNotificationTurnedOn) {
        if (userInformation != null) {
            userInformation.setNotificationsEnabled(pushNotificationTurnedOn);
        } else {
            isPushNotificationTurnedOn = pushNotificationTurnedOn;
        }
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    public UserInformation getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(UserInformation userInformation) {
        this.userInformation = userInformation;
    }

    /**
     * Both formatters read userInformation, so a user must be set first; numberFormat is passed as
     * it is.
     */
    public String getFormattedNumber() {
        return AppUtils.getFormattedNumber(numberFormat, userInformation.getUserNumber());
    }

    public String getSelectedFormattedNumber() {
        return AppUtils.getFormattedNumber(numberFormat, userInformation.getSelectedUserNumber());
    }

    /**
     * Name and picture are cleared first, so a response without them leaves them empty instead of
     * keeping old values; absent fields of other kinds keep their previous values. userInformation
     * must already be set.
     */
    public void setUsersAdditionInformationFromServer(ContentNodeFieldArray contentNodeFieldArray) {
        userInformation.setFirstName(null);
        userInformation.setLastName(null);
        userInformation.setProfilePictureUrl(null);
        ContentNodeField firstName = contentNodeFieldArray.where(ContentNodeFieldKeyType.FIRST_NAME);
        ContentNodeField lastName = contentNodeFieldArray.where(ContentNodeFieldKeyType.LAST_NAME);
        if (firstName != null) {
            userInformation.setFirstName(firstName.getDataParsed().getValueAsString());
        }
        if (lastName != null) {
            userInformation.setLastName(lastName.getDataParsed().getValueAsString());
        }
        // The response must contain SESSION_ID: its lookup has no null check, so a missing field
        // throws NullPointerException.
        userInformation.setSessionId(contentNodeFieldArray.where(ContentNodeFieldKeyType.SESSION_ID).getDataParsed().getValueAsString());

        ContentNodeField profilePicture = contentNodeFieldArray.where(ContentNodeFieldKeyType.PROFILE_PICTURE);
        if (profilePicture != null) {
            userInformation.setProfilePictureUrl(profilePicture.getDataParsed().getValueAsString());
        }

        // Integer codes are mapped through each enum's fromValue method.
        ContentNodeField register = contentNodeFieldArray.where(ContentNodeFieldKeyType.ACCOUNT_TYPE);
        if (register != null) {
            userInformation.setAccountType(UserInformation.AccountType.fromValue(register.getDataParsed().getValueAsInteger()));
        }

        ContentNodeField accountBalanceType = contentNodeFieldArray.where(ContentNodeFieldKeyType.ACCOUNT_BALANCE_TYPE);
        if (accountBalanceType != null) {
            userInformation.setAccountBalanceType(UserInformation.AccountBalanceType.fromValue(accountBalanceType.getDataParsed().getValueAsInteger()));
        }

        ContentNodeField accountBalanceTypePostPaidMethod = contentNodeFieldArray.where(ContentNodeFieldKeyType.ACCOUNT_BALANCE_TYPE_POST_PAID_METHOD);
        if (accountBalanceTypePostPaidMethod != null) {
            userInformation.setAccountBalanceTypePostPaidMethod(UserInformation.AccountBalanceTypePostPaidMethod.fromValue(accountBalanceTypePostPaidMethod.getDataParsed().getValueAsInteger()));
        }

        ContentNodeField pushEnabled = contentNodeFieldArray.where(ContentNodeFieldKeyType.PUSH_NOTIFICATIONS_ENABLED);
        if (pushEnabled != null) {
            userInformation.setNotificationsEnabled(pushEnabled.getDataParsed().getValueAsBoolean());
        }

        ContentNodeField hasUserProfile = contentNodeFieldArray.where(ContentNodeFieldKeyType.HAS_USER_PROFILE);
        if (hasUserProfile != null) {
            userInformation.setHasUserProfile(hasUserProfile.getDataParsed().getValueAsBoolean());
        }

        ContentNodeField userEmail = contentNodeFieldArray.where(ContentNodeFieldKeyType.EMAIL);
        if (userEmail != null) {
            userInformation.setEmail(userEmail.getDataParsed().getValueAsString());
        }

        ContentNodeField skip = contentNodeFieldArray.where(ContentNodeFieldKeyType.SKIP);
        if (skip != null) {
            userInformation.setSkip(skip.getDataParsed().getValueAsBoolean());
        }

        ContentNodeField isCompanyCodeSet = contentNodeFieldArray.where(ContentNodeFieldKeyType.IS_COMPANY_CODE_SET);
        if (isCompanyCodeSet != null) {
            userInformation.setCompanyCodeSet(isCompanyCodeSet.getDataParsed().getValueAsBoolean());
        }
    }

    public long getLastUpdateWidget() {
        return lastUpdateWidget;
    }

    public void setLastUpdateWidget(long lastUpdateWidget) {
        this.lastUpdateWidget = lastUpdateWidget;
    }

    /**
     * Creates the stack lazily, so callers get a stack even if setLastNumbers was never called or
     * was given null.
     */
    public Stack<String> getLastNumbers() {
        if (lastNumbers == null) {
            lastNumbers = new Stack<>();
        }
        return lastNumbers;
    }

    public void setLastNumbers(Stack<String> lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    /**
     * Moves an existing entry to the top instead of duplicating it. With [a, b] and b on top,
     * addNumber(a) gives [b, a], with a on top.
     */
    public void addNumber(String number) {
        if (getLastNumbers().contains(number)) {
            getLastNumbers().remove(number);
        }
        getLastNumbers().push(number);
    }

    /**
     * Drops the shared instance; the next getInstance builds a new one with push on and no user,
     * language or number history.
     */
    public static void resetSettings() {
        instance = null;
    }

    public boolean isTipsSaw() {
        return tipsSaw;
    }

    public void setTipsSaw(boolean tipsSaw) {
        this.tipsSaw = tipsSaw;
    }

    @Nullable
    public List<Integer> getNotificationIds() {
        return notificationIds;
    }

    public void setNotificationIds(List<Integer> notificationIds) {
        this.notificationIds = notificationIds;
    }

    /**
     * Creates the list on first use; duplicate ids are allowed and kept in insertion order.
     */
    public void addNotificationId(Integer id) {
        if (notificationIds == null) {
            notificationIds = new ArrayList<>();
        }
        notificationIds.add(id);
    }
}
