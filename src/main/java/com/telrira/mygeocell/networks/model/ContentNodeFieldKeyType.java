/*
 * Lists the field keys a content node field can have, each paired with the exact string used for
 * it in the JSON. The enum's static initializer builds a map from those strings to constants;
 * valueFor reads that map and getValue returns a constant's string. Lookups are exact and
 * case-sensitive, so "phonenumber" does not find PHONE_NUMBER.
 */
package com.telrira.mygeocell.networks.model;

import java.util.HashMap;
import java.util.Map;

public enum ContentNodeFieldKeyType {

    PHONE_NUMBER("PhoneNumber"),
    BALANCE_GEL("BalanceGEL"),
    STATUS_DESCRIPTION("StatusDescription"),
    STATUS_COLOR("StatusColor"),
    LIMIT("Limit"),
    PREVIOUS_MONTH_DUE("PreviousMonthDue"),
    ROAMING_BALANCE("RoamingBalance"),
    EXPIRED_DATE("ExpiredDate"),
    ROAMING_LIMIT("RoamingLimit"),
    COMPANY_BALANCE("CompanyBalance"),
    COMPANY_BALANCE_LIMIT("CompanyBalanceLimit"),
    TITLE1("Title1"),
    TITLE2("Title2"),
    TITLE3("Title3"),
    TITLE4("Title4"),
    TITLE5("Title5"),
    TITLE6("Title6"),
    TITLE7("Title7"),
    TITLE8("Title8"),
    ICON("Icon"),
    HAS_PROGRESS("HasProgress"),
    PROGRESS("Progress"),
    PROGRESS_INTEGRAL("ProgressIntegral"),
    SESSION_ID("SessionId"),
    SUCCESS("Success"),
    FIRST_NAME("FirstName"),
    LAST_NAME("LastName"),
    PHOTO_URL("PhotoURL"),
    ACTIVE_SERVICE("ActiveService"),
    SMS_SENT("SMSSent"),
    PASSWORD_SET("PasswordSet"),
    IS_ACTIVE("IsActive"),
    SERVICE_ACTIVATED("ServiceActivated"),
    SERVICE_DEACTIVATED("ServiceDeactivated"),
    BIF_CODE("BIFCode"),
    SERVICE_NAME("ServiceName"),
    PROFILE_PICTURE("ProfilePicture"),
    ROAMING_STATUS("RoamingStatus"),
    URL("URL"),
    CONTACT("Contact"),
    REGION("Region"),
    WORK_HOURS("WorkHours"),
    PHONE("Phone"),
    FAX("Fax"),
    ADDRESS("Address"),
    LONGITUDE("Longitude"),
    LATITUDE("Latitude"),
    CANCELATION_TYPE("CancelationType"),
    SERVICE_STATE("ServiceState"),
    SERVICE_TYPE("ServiceType"),
    SERVICE_TYPEEEE("ServiceTypeeee"),
    NODE_ACTION_TYPE("NodeActionType"),
    SERVICE_CODE("ServiceCode"),
    PUSH_NOTIFICATIONS_ENABLED("PushNotificationsEnabled"),
    PRICE("Price"),
    SERVICE_DESCRIPTION("ServiceDescription"),
    CAN_ACTIVATE_FOR_FRIEND("CanActivateForFriend"),
    FUNDS_ARE_SUFFICIENT("FundsAreSufficient"),
    ROAMING_PARTNER("RoamingPartner"),
    TRANSACTION_URL("TransactionURL"),
    SUCCESS_URL("SuccessURL"),
    FAIL_URL("FailURL"),
    BUNDLE_ID("BundleId"),
    SUCCESS_MESSAGE("SuccessMessage"),
    FAILURE_MESSAGE("FailureMessage"),
    ACCOUNT_TYPE("AccountType"),
    ACCOUNT_BALANCE_TYPE("AccountBalanceType"),
    ACCOUNT_BALANCE_TYPE_POST_PAID_METHOD("AccountBalanceTypePostPaidMethod"),
    MINIMUM_ANDROID_VERSION("MinimumAndroidVersion"),
    SUBSCRIBER_ID("SubscriberId"),
    ACCOUNT_ID("AccountId"),
    DIRECT_DEBIT_NAME("DirectDebitName"),
    DIRECT_DEBIT_TYPE("DirectDebitType"),
    DIRECT_DEBIT_AMOUNT("DirectDebitAmount"),
    DATE("Date"),
    AMMOUNT("Ammount"),
    /**
     * The constant's name has a double m but its string is "MinAmount", while AMMOUNT above uses
     * "Ammount"; valueFor matches only the string.
     */
    MIN_AMMOUNT("MinAmount"),
    REQUIRES_DEBIT_CARD("RequiresDebitCard"),
    HAS_CARD("HasCard"),
    /**
     * The constant name and its string differ ("NextPaymentAmount"); lookups go by the string, not
     * by the constant name.
     */
    NEXT_PAY_AMOUNT("NextPaymentAmount"),
    INSTALLMENT_TOTAL_LEFT_AMOUNT("InstallmentTotalLeftAmount"),
    INSTALLMENT_TOTAL_PAID_AMOUNT("InstallmentTotalPaidAmount"),
    IS_PAID("IsPaid"),
    BALANCE_TYPE("BalanceType"),
    DATA_TABLE_SHOW_FULL_TITLE("DataTableShowFullTitle"),
    DATA_TABLE_PREVIEW_ROWS_COUNT("DataTablePreviewRowsCount"),
    MINIMUM_SERVICE_COUNT("MinimumServiceCount"),
    SHOW_DETAILED("ShowDetailed"),
    SHOW_BALANCE_ON_FRONT_PAGE("ShowBalanceOnFrontPage"),
    HAS_USER_PROFILE("HasUserProfile"),
    EMAIL("Email"),
    SKIP("Skip"),
    SUBSCRIBER("Subscriber"),
    SERVICE_ACTIVATION_METHOD("ServiceActivationMethod"),
    SERVICE_ACTIVATION_STATUS("ServiceActivationStatus"),
    COMPANY_REGISTRATION_POPUP("CompanyRegistrationPopup"),
    IS_COMPANY_CODE_SET("IsCompanyCodeSet"),
    CLIENT_PLATFORM("ClientPlatform"),
    BANNER_DESTINATION_TYPE("BannerDestinationType"),
    BANNER_INTERNAL_DESTINATION_TYPE("BannerInternalDestinationType"),
    BANNER_INTERNAL_ARBITRARY_LOCATION("BannerInternalArbitraryLocation"),
    BANNER_INTERNAL_LOCATION_OFFERS_BRANCH_ID("BannerInternalLocationOffersBranchId"),
    BANNER_EXTERNAL_LOCATION_URL("BannerExternalLocationUrl"),
    BANNER_EXTERNAL_LOCATION_APP_SCHEMA("BannerExternalLocationAppSchema"),
    NODE_ACTION_TITLE("NodeActionTitle"),
    IS_FULL_SCREEN("IsFullScreen"),
    /**
     * The semicolon on the next line ends the constant list, so new keys go before it.
     */
    ID("Id")
    ;

    /**
     * Filled once by the static block below. Java creates all enum constants before this block
     * runs, so values() is complete there.
     */
    private static final Map<String, ContentNodeFieldKeyType> map = new HashMap<>();

    static {
        for(ContentNodeFieldKeyType driver : ContentNodeFieldKeyType.values()) {
            // If two constants ever shared a string, the later one in declaration order would
            // overwrite the earlier one in the map.
            map.put(driver.value, driver);
        }

    }

    /**
     * The key string as it appears in the JSON; the map above is keyed by it.
     */
    private String value;

    ContentNodeFieldKeyType(String value) {
        this.value = value;
    }

    /**
     * Returns null for a string that no constant uses, and also for null, because HashMap.get
     * accepts a null key.
     */
    public static ContentNodeFieldKeyType valueFor(String value) {
        return map.get(value);
    }

    public String getValue() {
        return value;
    }
}
