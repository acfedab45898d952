package com.telrira.mygeocell.analytics;

public enum Screen implements IScreen {
    UNTRACKED(null),
    ABOUT("About"),
    BALANCE("Balance"),
    OFFERS("Offers"),
    HELP("Help"),
    NEWS("News"),
    ROAMER("Roamer"),
    ROAMING("Roaming"),
    SETTINGS("Settings"),
    CHANGE_LANGUAGE("Change Language"),
    NUMBER_FORMAT("Number Format"),
    REGIONS_AND_OFFICES("Regions And Offices"),
    LOGIN_WITH_PASSWORD("Login With Password"),
    LOGIN_WITH_PIN_CODE("Login With Pin Code"),
    SET_OR_CHANGE_PASSWORD("Set Or Change Password"),
    COUNTRIES_LIST_FROM_DATA_ROAMING("Countries List From Data Roaming"),
    COUNTRIES_LIST_FROM_CHEAP_ROAMING("Countries List From Cheap Roaming"),
    ONLINE_PAYMENT_PAGE("Online Payment Page"),
    ONETIME_FILL("Onetime Fill"),
    NOT_ENOUGH_BALANCE("Not Enough Balance"),
    BUY_RESULT("Buy Result"),
    BUY_FOR_MYSELF_OR_FOR_OTHER("Buy For Myself Or For Other"),
    BUY_ONETIME_OR_PROLONGABLE("Buy Onetime Or Prolongable"),
    BUY_BUCKET_METI_FROM_BALANCE_OR_FROM_CARD("Buy Bucket Meti From Balance Or From Card"),
    BUY_BUCKET_METI_ONETIME_OR_PROLONGABLE("Buy Bucket Meti Onetime Or Prolongable"),
    BUY_BUCKET_METI_FOR_MYSELF_OR_FOR_OTHER("Buy Bucket Meti For Myself Or For Other");

    private final String screenName;

    Screen(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isValid() {
        return screenName != null;
    }
}
