/*
 * Holds the signed-in user's profile and login settings as one mutable object, together with enums
 * and a nested account holder that qualify it. Getters and setters read and write plain fields
 * with no validation. The derived methods (getSelectedUserNumber, getUserLoginStateType,
 * getFullName, isNameAndLastNameSet) recompute their answers from those fields on each call, so
 * changing a field changes their results at once. The selected NumberAccount is kept apart in a
 * transient field, and clone produces a shallow copy that shares referenced objects with the
 * original.
 */
package com.telrira.mygeocell.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;

public class UserInformation implements Cloneable {
    /**
     * Marked transient, so Java serialization skips it, and Gson, which excludes transient fields
     * by default, neither writes nor reads it; while it is null, getSelectedUserNumber falls back
     * to userNumber.
     */
    private transient UserInformation.NumberAccount account;
    private String userNumber;
    private String pinCode;
    private boolean fingerPrintPasswordActivated;
    private String firstName;
    private String lastName;
    private String profilePictureUrl;
    private String sessionId;
    /**
     * One flag behind four accessors: flowIsDone, setFlowDone, setFlowIsDone and isFlowIsDone all
     * read or write it.
     */
    private boolean flowIsDone;
    private boolean subscriber;
    private String email;
    private boolean notificationsEnabled;
    private DirectDebitCardModel directDebitCardModel;
    private boolean skip;

    private AccountType accountType;
    private AccountBalanceType accountBalanceType;
    private AccountBalanceTypePostPaidMethod accountBalanceTypePostPaidMethod;
    private boolean hasUserProfile;
    private boolean companyCodeSet;

    /**
     * Both constructors start with notifications enabled; every other boolean starts false and
     * every reference field starts null.
     */
    public UserInformation() {
        notificationsEnabled = true;
    }

    public UserInformation(String userNumber, String pinCode, boolean fingerPrintPasswordActivated) {
        this.userNumber = userNumber;
        this.pinCode = pinCode;
        this.fingerPrintPasswordActivated = fingerPrintPasswordActivated;
        notificationsEnabled = true;
    }

    public String getUserNumber() {
        return userNumber;
    }

    /**
     * Prefers the selected account's number: with an account whose number is "555" the result is
     * "555"; with no account, or an account whose number is null, userNumber is returned, which
     * may itself be null.
     */
    public String getSelectedUserNumber() {
        return account != null && account.number != null ? account.number : userNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public boolean isFingerPrintPasswordActivated() {
        return fingerPrintPasswordActivated;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setFingerPrintPasswordActivated(boolean fingerPrintPasswordActivated) {
        this.fingerPrintPasswordActivated = fingerPrintPasswordActivated;
    }

    public boolean flowIsDone() {
        return flowIsDone;
    }

    public void setFlowDone(boolean done) {
        flowIsDone = done;
    }

    /**
     * Only null counts as unset, which matches the pinCode != null checks in
     * getUserLoginStateType.
     */
    public boolean pinCodeIsSet() {
        return pinCode != null;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    /**
     * True when at least one of the two names is non-empty, so a first name alone is enough;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isNameAndLastNameSet() {
        return !TextUtils.isEmpty(lastName) || !TextUtils.isEmpty(firstName);
    }

    /**
     * Nulls contribute nothing rather than the text "null": first "Ana" with last null gives
     * "Ana", first null with last "Beri" gives " Beri" with a leading space, and both null give an
     * empty string.
     */
    public String getFullName() {
        return (firstName == null ? "" : firstName) + (lastName != null ? (" " + lastName) : "");
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFlowIsDone(boolean flowIsDone) {
        this.flowIsDone = flowIsDone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isSubscriber() {
        return subscriber;
    }

    public void setSubscriber(boolean subscriber) {
        this.subscriber = subscriber;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * Starts from NONE or NUMBER_ONLY depending only on userNumber, then lets the PIN and
     * fingerprint settings override that start, so a null number with fingerprint on still yields
     * FINGERPRINT_ONLY.
     */
    public UserInformation.UserLoginStateType getUserLoginStateType() {
        UserInformation.UserLoginStateType userLoginStateType = userNumber == null ? UserInformation.UserLoginStateType
                .NONE : UserInformation.UserLoginStateType.NUMBER_ONLY;
        // The combined case must be tested first, otherwise either single-factor branch would
        // catch it; with fingerprint on and pinCode "1234" the result is PIN_CODE_AND_FINGERPRINT.
        if (this.fingerPrintPasswordActivated && this.pinCode != null) {
            userLoginStateType = UserInformation.UserLoginStateType.PIN_CODE_AND_FINGERPRINT;
        } else if (this.fingerPrintPasswordActivated) {
            userLoginStateType = UserInformation.UserLoginStateType.FINGERPRINT_ONLY;
        } else if (this.pinCode != null) {
            userLoginStateType = UserInformation.UserLoginStateType.PIN_CODE_ONLY;
        }
        return userLoginStateType;
    }

    public boolean isFlowIsDone() {
        return flowIsDone;
    }

    public DirectDebitCardModel getDirectDebitCardModel() {
        return directDebitCardModel;
    }

    public void setDirectDebitCardModel(DirectDebitCardModel directDebitCardModel) {
        this.directDebitCardModel = directDebitCardModel;
    }

    public NumberAccount getAccount() {
        return account;
    }

    public void setAccount(NumberAccount account) {
        this.account = account;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public AccountBalanceType getAccountBalanceType() {
        return accountBalanceType;
    }

    public void setAccountBalanceType(AccountBalanceType accountBalanceType) {
        this.accountBalanceType = accountBalanceType;
    }

    public AccountBalanceTypePostPaidMethod getAccountBalanceTypePostPaidMethod() {
        return accountBalanceTypePostPaidMethod;
    }

    public void setAccountBalanceTypePostPaidMethod(AccountBalanceTypePostPaidMethod accountBalanceTypePostPaidMethod) {
        this.accountBalanceTypePostPaidMethod = accountBalanceTypePostPaidMethod;
    }

    public boolean isHasUserProfile() {
        return hasUserProfile;
    }

    public void setHasUserProfile(boolean hasUserProfile) {
        this.hasUserProfile = hasUserProfile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public boolean isCompanyCodeSet() {
        return companyCodeSet;
    }

    public void setCompanyCodeSet(boolean companyCodeSet) {
        this.companyCodeSet = companyCodeSet;
    }

    /**
     * Object.clone copies fields one by one, so the copy shares account, directDebitCardModel and
     * the string references with this object; callers must cast the Object result back.
     */
    @Override
    public Object clone() {
        Object cloned = null;
        // If Object.clone throws, the stack trace is printed and null is returned instead of a
        // copy.
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cloned;
    }

    /**
     * Result type of getUserLoginStateType; this class never stores it in a field.
     */
    public enum UserLoginStateType {
        PIN_CODE_ONLY, FINGERPRINT_ONLY, PIN_CODE_AND_FINGERPRINT, NUMBER_ONLY, NONE
    }

    /**
     * Each constant carries a numeric code and a display text; the code is reachable from outside
     * only through fromValue, the text through getDesc.
     */
    public enum AccountType {
        B2B(1, "B2B"), B2C(2, "B2C"), STAFF(3, "Staff");

        final int value;
        final String desc;

        AccountType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Linear scan over all constants: fromValue(3) returns STAFF, while a code with no match,
         * such as 0, returns null, so callers must handle null.
         */
        public static AccountType fromValue(int value) {
            for (AccountType e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return null;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Same code-and-text layout as AccountType: fromValue(1) gives POST_PAID and fromValue(3)
     * gives null.
     */
    public enum AccountBalanceType {
        POST_PAID(1, "PostPaid"), PRE_PAID(2, "PrePaid");

        final int value;
        final String desc;

        AccountBalanceType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public static AccountBalanceType fromValue(int value) {
            for (AccountBalanceType e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return null;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * fromValue(2) gives ADVANCE; any code other than 1 or 2 gives null.
     */
    public enum AccountBalanceTypePostPaidMethod {
        CREDIT(1, "Credit"), ADVANCE(2, "Advance");

        final int value;
        final String desc;

        AccountBalanceTypePostPaidMethod(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public static AccountBalanceTypePostPaidMethod fromValue(int value) {
            for (AccountBalanceTypePostPaidMethod e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return null;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Static nested, so it holds no reference to a UserInformation; its three fields map to JSON
     * keys through SerializedName.
     */
    public static class NumberAccount {

        /**
         * Int codes declared next to type; this class never compares type against them.
         */
        public static final int FIX = 1;
        public static final int MOBILE = 2;

        @SerializedName("identifier")
        private String identifier;
        /**
         * Read from and written to the key spelled exactly "mobileNUmber"; renaming the Java field
         * keeps that key, but editing the annotation changes the JSON contract.
         */
        @SerializedName("mobileNUmber")
        private String number;
        /**
         * Boxed Integer, so it can be null when the key is absent, unlike the primitive FIX and
         * MOBILE codes.
         */
        @SerializedName("type")
        private Integer type;

        public NumberAccount(String identifier, String number, Integer type) {
            this.identifier = identifier;
            this.number = number;
            this.type = type;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
