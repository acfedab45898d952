/*
 * Tests the roaming pages by driving the app's screens as a person would. Each test starts from a
 * signed-in menu, opens the roaming page through roaming(...) and moves from screen to screen with
 * follow. The toggle test depends on order: it expects roaming off at the start, turns it on and
 * then off again, so the account ends as it began. The other tests pick a country, check that
 * search filters the list, survive a configuration change, and reach the error page.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.choose_country_activity.ChooseCountryActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.CountrySpecificRoamingOffersActivity;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;

import org.junit.Test;

/** Job 11: roaming. */
public class RoamingTest extends BuyTestBase {

    /**
     * The category and the prompt are parameters so the Georgian test can pass its translated
     * labels. Waiting for the prompt makes sure the page has loaded before anything on it is
     * tapped.
     */
    private RoamingActivity roaming(MenuActivity menu, String category, String chooseCountry) {
        RoamingActivity roaming = openOffers(menu, category, RoamingActivity.class);
        waitForText(roaming, chooseCountry);
        return roaming;
    }

    /**
     * The switch is found by the label text beside it, not by an id.
     */
    private SwitchCompat roamingSwitch(RoamingActivity roaming) {
        return viewBeside(roaming, "Calls and internet abroad", SwitchCompat.class);
    }

    /** The toggle, confirmed: the popup turns roaming on or off; its main-page button closes the roaming page too. */
    private void toggle(MenuActivity menu, RoamingActivity roaming, String result) {
        // SignIn.tap calls onUserInteraction before performClick, so the app's inactivity log-out
        // counts from this tap, as it would from a real touch.
        SignIn.tap(roaming, roamingSwitch(roaming));
        tapInDialog(roaming, "Yes");
        PopupActivity popup = follow(roaming, PopupActivity.class);
        waitForText(popup, result);
        tap(popup, "Main page");
        // The popup's main-page button must also finish the roaming page, which the next line
        // asserts.
        finished(popup, roaming);
        assertTrue(roaming.isFinishing());
        // SignIn.back pauses the roaming page if it is resumed, restarts and resumes the menu,
        // then destroys the roaming page.
        SignIn.back(roaming, menu);
        refreshDashboard(menu);
    }

    private boolean dashboardShowsRoaming(MenuActivity menu, String state) {
        return shows(fragmentView(menu, BalanceFragment.class), state, "Roaming");
    }

    @Test
    public void theToggleTurnsRoamingOnAndOff() {
        MenuActivity menu = signedIn();
        // Roaming is expected to be off at the start; the second half of the test turns it off
        // again.
        assertTrue(dashboardShowsRoaming(menu, "Off"));
        RoamingActivity roaming = roaming(menu, "Roaming", "Choose a country");
        assertFalse(roamingSwitch(roaming).isChecked());
        toggle(menu, roaming, "Roaming activated");
        waitFor(() -> dashboardShowsRoaming(menu, "On"));

        // The toggle ended the previous roaming page, so a new one is opened from the menu.
        roaming = roaming(menu, "Roaming", "Choose a country");
        assertTrue(roamingSwitch(roaming).isChecked());
        toggle(menu, roaming, "Roaming deactivated");
        waitFor(() -> dashboardShowsRoaming(menu, "Off"));
    }

    @Test
    public void aCountryFoundByNameShowsItsOffers_oneIsBoughtThroughThePopup() {
        MenuActivity menu = signedIn();
        RoamingActivity roaming = roaming(menu, "Roaming", "Choose a country");
        tap(roaming, "Choose a country");
        ChooseCountryActivity countries = follow(roaming, ChooseCountryActivity.class);
        waitForText(countries, "Turkey");
        assertTrue(shows(root(countries), "Germany", "Turkey", "USA"));
        type(countries, R.id.searchBar, "tur");
        // After "tur" is typed, Germany must drop out of the list while Turkey stays and can still
        // be tapped.
        waitFor(() -> find(root(countries), "Germany") == null);
        tap(countries, "Turkey");

        CountrySpecificRoamingOffersActivity offers = follow(countries, CountrySpecificRoamingOffersActivity.class);
        waitForText(offers, "Roaming minutes 30 - 10.00 ₾");
        tapBeside(offers, "Roaming internet 500 MB - 15.00 ₾", "Buy");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy for myself");
        waitForText(popup, "Roaming internet 500 MB activated");
    }

    @Test
    public void aCountrysOffersStayWhenTheDeviceIsTurned() {
        RoamingActivity roaming = roaming(signedIn(), "Roaming", "Choose a country");
        tap(roaming, "Choose a country");
        ChooseCountryActivity countries = follow(roaming, ChooseCountryActivity.class);
        waitForText(countries, "Turkey");
        tap(countries, "Turkey");
        CountrySpecificRoamingOffersActivity offers = follow(countries, CountrySpecificRoamingOffersActivity.class);
        waitForText(offers, "Roaming minutes 30 - 10.00 ₾");
        // SignIn.recreate marks the activity as changing configurations, saves its state into a
        // Bundle and destroys it. It then builds a new instance from the same intent and Bundle,
        // so the offers must reappear in that new instance.
        CountrySpecificRoamingOffersActivity turned = SignIn.recreate(offers);
        waitForText(turned, "Roaming minutes 30 - 10.00 ₾");
    }

    @Test
    public void anUnknownSessionOnTheCountryListShowsTheErrorPage() throws Exception {
        RoamingActivity roaming = roaming(signedIn(), "Roaming", "Choose a country");
        // The sign-in happens before the restart, so the country list is requested only after it.
        restartBackend();
        tap(roaming, "Choose a country");
        ChooseCountryActivity countries = follow(roaming, ChooseCountryActivity.class);
        // The reset button marks the error page. Its description must then equal the
        // error_occurred string.
        waitFor(() -> countries.findViewById(R.id.resetButton) != null);
        assertEquals(app.getString(R.string.error_occurred), ((TextView) countries.findViewById(R.id.descriptionTextView)).getText().toString());
    }

    @Test
    public void inGeorgianTheSearchTakesLatinLettersAsGeorgian() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // The main looper is advanced 2.5 s, the same wait SignIn.fromStart uses before tapping a
        // language button.
        idleFor(2500);
        SignIn.tap(splash, splash.findViewById(R.id.geo));
        MenuActivity menu = SignIn.signIn(follow(splash, MenuActivity.class));
        // Waiting for the balance text makes sure the balance page has loaded before roaming is
        // opened.
        waitForText(menu, "25,50₾");
        RoamingActivity roaming = roaming(menu, "როუმინგი", "აირჩიეთ ქვეყანა");
        tap(roaming, "აირჩიეთ ქვეყანა");
        ChooseCountryActivity countries = follow(roaming, ChooseCountryActivity.class);
        waitForText(countries, "თურქეთი");
        type(countries, R.id.searchBar, "TurqeTi");
        waitFor(() -> find(root(countries), "გერმანია") == null);
        // The typed Latin text stays in the search bar while the Georgian name is still listed.
        assertTrue(shows(root(countries), "TurqeTi", "თურქეთი"));
        tap(countries, "თურქეთი");
        CountrySpecificRoamingOffersActivity offers = follow(countries, CountrySpecificRoamingOffersActivity.class);
        waitForText(offers, "როუმინგ წუთები 30 - 10.00 ₾");
    }
}
