/*
 * Covers quick entry by PIN. It checks setting a PIN when it is offered after a password sign-in,
 * the PIN page shown by a new start, what a wrong PIN does, and the two ways back to the sign-in
 * page. It also covers setting or changing the PIN from Settings, where the password must be
 * confirmed first. The helpers chain activities through follow, so each step expects the activity
 * the step before it started.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.PinActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.fragment.MainPageFragment;
import com.telrira.mygeocell.utils.Settings;

import org.junit.Test;

/** Job 2: quick entry by PIN, change PIN. */
public class QuickEntryTest extends LoginTestBase {

    /** Signs in with the password and, offered quick entry, sets this PIN. */
    private MenuActivity signInSettingPin(String pin) {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, SignIn.NUMBER);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(menu, EnterPasswordActivity.class);
        type(password, R.id.password_edit_text, SignIn.PASSWORD);
        tap(password, password.findViewById(R.id.enter_button));
        EasyEnterActivity easy = follow(password, EasyEnterActivity.class);
        tap(easy, easy.findViewById(R.id.activateButton));
        idleFor(500);
        // Typing the whole PIN into the field counts as one entry; the second, identical entry
        // confirms it and opens the menu.
        type(easy, R.id.pin_code_edit_text, pin);
        type(easy, R.id.pin_code_edit_text, pin);
        MenuActivity signedIn = follow(easy, MenuActivity.class);
        SignIn.closePopupBanner(signedIn);
        return signedIn;
    }

    /** A new start of the app: the splash opens the menu, which asks for the PIN. */
    private PinActivity pinPageAfterNewStart(android.app.Activity... live) {
        // Starts the app again from the splash, passing the activities still open; after the 2.5 s
        // wait the splash has opened the menu.
        SplashScreenActivity splash = SignIn.newStart(live);
        idleFor(2500);
        MenuActivity menu = follow(splash, MenuActivity.class);
        return follow(menu, PinActivity.class);
    }

    /** Confirms the password on the PIN page opened from Settings; the PIN field then takes the new PIN. */
    private void pinFieldAfterPassword(EasyEnterActivity easy) {
        type(easy, R.id.password_edit_text, SignIn.PASSWORD);
        tap(easy, easy.findViewById(R.id.enter_button));
        // The PIN field takes the place of the password field only after the password is accepted,
        // and the page then gets another 500 ms to settle.
        waitFor(() -> easy.findViewById(R.id.pin_code_edit_text) != null);
        idleFor(500);
    }

    @Test
    public void afterAPinIsSetANewStartAsksForItAndTheRightPinSignsIn() {
        MenuActivity menu = signInSettingPin("1234");
        assertTrue(app.isUserAuthorized());

        PinActivity pin = pinPageAfterNewStart(menu);
        System.out.println("Screen: " + screen(pin));
        // After the new start, the user is not authorized until the PIN is entered.
        assertFalse(app.isUserAuthorized());
        type(pin, R.id.hidden_edit_text, "1234");
        MenuActivity signedIn = follow(pin, MenuActivity.class);
        SignIn.closePopupBanner(signedIn);
        // The header fills in after the sign-in, so the test waits for the stored name to appear.
        waitFor(() -> texts(signedIn.findViewById(R.id.authorize_header)).contains("ნინო ბერიძე"));
        assertTrue(app.isUserAuthorized());
        // The right PIN leads to the main page in the menu's fragment container.
        assertTrue(signedIn.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof MainPageFragment);
    }

    @Test
    public void aWrongPinShakesAndClears() {
        PinActivity pin = pinPageAfterNewStart(signInSettingPin("1234"));
        type(pin, R.id.hidden_edit_text, "9999");
        idleFor(100);
        // 100 ms after a wrong PIN, the field is already empty again.
        assertEquals("", ((TextView) pin.findViewById(R.id.hidden_edit_text)).getText().toString());
        idleFor(400);
        // By 500 ms the row of dots has been moved sideways by the shake.
        assertTrue(pin.findViewById(R.id.balls_group).getTranslationX() != 0);
        // A wrong PIN starts no activity and leaves the user signed out.
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(app.isUserAuthorized());
    }

    @Test
    public void enterWithPasswordOrAnotherNumberGoesBackToSignIn() {
        PinActivity pin = pinPageAfterNewStart(signInSettingPin("1234"));
        tap(pin, pin.findViewById(R.id.enter_with_password_button));
        MenuActivity withPassword = follow(pin, MenuActivity.class);
        assertTrue(showsSignInPage(withPassword));
        // Entering with the password keeps the number filled in, and the sign-in page starts
        // nothing on its own.
        assertEquals(SignIn.NUMBER, ((TextView) withPassword.findViewById(R.id.phone_number_edit_text)).getText().toString());
        assertNull(shadowOf(withPassword).getNextStartedActivity());

        pin = pinPageAfterNewStart(withPassword);
        tap(pin, pin.findViewById(R.id.enter_with_another_number_button));
        MenuActivity anotherNumber = follow(pin, MenuActivity.class);
        assertTrue(showsSignInPage(anotherNumber));
        // Entering with another number leaves the number field empty.
        assertEquals("", ((TextView) anotherNumber.findViewById(R.id.phone_number_edit_text)).getText().toString());
    }

    @Test
    public void aRepeatThatDiffersStartsThePinOver() {
        MenuActivity menu = signedOutMenu();
        MenuActivity signedIn = SignIn.signIn(menu);
        SignIn.openMenuItem(signedIn, MenuHelper.SETTINGS);
        System.out.println("Screen: " + screen(signedIn));
        tap(signedIn, signedIn.findViewById(R.id.change_pincode));
        EasyEnterActivity easy = follow(signedIn, EasyEnterActivity.class);
        pinFieldAfterPassword(easy);
        type(easy, R.id.pin_code_edit_text, "1234");
        // A repeat that differs shows the error, sets the prompt back to creating a PIN, and
        // stores no PIN.
        type(easy, R.id.pin_code_edit_text, "4321");
        assertEquals(View.VISIBLE, easy.findViewById(R.id.error_text).getVisibility());
        assertEquals(easy.getString(R.string.create_pin_code), ((TextView) easy.findViewById(R.id.info_text)).getText().toString());
        assertNull(Settings.getInstance().getUserInformation().getPinCode());
    }

    @Test
    public void aPinSetFromSettingsIsChangedTheNextTime() {
        MenuActivity menu = SignIn.signIn(signedOutMenu());
        SignIn.openMenuItem(menu, MenuHelper.SETTINGS);
        tap(menu, menu.findViewById(R.id.change_pincode));
        EasyEnterActivity set = follow(menu, EasyEnterActivity.class);
        // With no PIN yet, the page title offers to set one; once a PIN is saved, the same entry
        // offers to change it.
        assertTrue(texts(set.getWindow().getDecorView()).contains(set.getString(R.string.set_pincode)));
        pinFieldAfterPassword(set);
        type(set, R.id.pin_code_edit_text, "1234");
        type(set, R.id.pin_code_edit_text, "1234");
        SignIn.back(set, menu);

        tap(menu, menu.findViewById(R.id.change_pincode));
        EasyEnterActivity change = follow(menu, EasyEnterActivity.class);
        assertTrue(texts(change.getWindow().getDecorView()).contains(change.getString(R.string.change_pincode)));
    }

    @Test
    public void changePinFromSettingsAsksForThePasswordFirst() {
        MenuActivity menu = signInSettingPin("1234");
        SignIn.openMenuItem(menu, MenuHelper.SETTINGS);
        tap(menu, menu.findViewById(R.id.change_pincode));
        EasyEnterActivity easy = follow(menu, EasyEnterActivity.class);
        System.out.println("Screen: " + screen(easy));
        type(easy, R.id.password_edit_text, "secret2");
        tap(easy, easy.findViewById(R.id.enter_button));
        waitFor(() -> error(easy, R.id.input_layout_password) != null);
        // A wrong password puts this error under the password field and keeps the page on the
        // password step, so the helper can then try again with the right one.
        assertEquals("Wrong password", error(easy, R.id.input_layout_password));

        pinFieldAfterPassword(easy);
        type(easy, R.id.pin_code_edit_text, "5678");
        type(easy, R.id.pin_code_edit_text, "5678");
        // A matching repeat closes the page at once.
        assertTrue(easy.isFinishing());
        SignIn.back(easy, menu);

        PinActivity pin = pinPageAfterNewStart(menu);
        // The next start accepts the new PIN and signs in.
        type(pin, R.id.hidden_edit_text, "5678");
        SignIn.closePopupBanner(follow(pin, MenuActivity.class));
        assertTrue(app.isUserAuthorized());
    }
}
