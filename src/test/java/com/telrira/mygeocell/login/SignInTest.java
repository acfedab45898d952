/*
 * Covers signing in and out through the app's screens: registering a number with no password by
 * SMS code, signing in with a password, wrong codes and passwords, a forgotten password, an empty
 * number, a spent SMS session, log-out and inactivity log-out. Tests start either from
 * SignIn.fromStart, which signs the seeded number in, or from signedOutMenu. They step between
 * activities with SignIn.follow and SignIn.back and check both the screens and
 * app.isUserAuthorized.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.MyInformationActivity;
import com.telrira.mygeocell.activities.login.CreatePasswordActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.fragment.MainPageFragment;

import com.telrira.mygeocell.utils.auto_logout.UserInactivityManager;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Job 1: register a number by SMS code, sign in with a password, log out, inactivity log-out. */
public class SignInTest extends LoginTestBase {

    @Test
    public void aNumberWithoutPasswordRegistersBySmsCodeSetsAPinAndLandsOnTheBalancePage() {
        // registerUpToProfile leaves the new number on the profile page. Skipping it leads to the
        // quick-entry offer, where a PIN is set instead of skipped.
        MyInformationActivity info = registerUpToProfile("577000111", "newpass1");
        tap(info, info.findViewById(R.id.skipButton));
        EasyEnterActivity easy = follow(info, EasyEnterActivity.class);
        tap(easy, easy.findViewById(R.id.activateButton));
        idleFor(500);
        // The same four digits are typed twice, and the PIN stored in Settings must equal them at
        // the end.
        type(easy, R.id.pin_code_edit_text, "1234");
        type(easy, R.id.pin_code_edit_text, "1234");
        MenuActivity signedIn = follow(easy, MenuActivity.class);
        // The balance page opens a popup banner over the menu; it is closed first so that the
        // checks read the menu.
        SignIn.closePopupBanner(signedIn);
        System.out.println("Screen: " + screen(signedIn));

        assertTrue(app.isUserAuthorized());
        assertTrue(signedIn.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof MainPageFragment);
        // The nine digits are grouped 3-2-2-2, so 577000111 shows as 577 00 01 11.
        assertEquals("577 00 01 11", ((android.widget.TextView) signedIn.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("1234", com.telrira.mygeocell.utils.Settings.getInstance().getUserInformation().getPinCode());
    }

    @Test
    public void aNumberWithAPasswordSignsInWithIt() {
        MenuActivity menu = SignIn.fromStart();
        assertTrue(app.isUserAuthorized());
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof MainPageFragment);
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        System.out.println("Screen: " + screen(menu));
        // The side menu header must show the name the backend holds for the seeded number.
        assertTrue(texts(menu.findViewById(R.id.authorize_header)).contains("ნინო ბერიძე"));
    }

    @Test
    public void aWrongSmsCodeOrPasswordShowsTheStandInsErrorAndStaysPut() {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, "577000111");
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterSmsCodeActivity sms = follow(menu, EnterSmsCodeActivity.class);
        String code = backend.lastSmsCode("577000111");
        // This always types a wrong code: 000000, unless the real code is 000000, in which case
        // 111111.
        type(sms, R.id.sms_code_edit_text, code.equals("000000") ? "111111" : "000000");
        tap(sms, sms.findViewById(R.id.enter_button));
        waitFor(() -> error(sms, R.id.input_layout_sms_code) != null);
        assertEquals("Wrong SMS code", error(sms, R.id.input_layout_sms_code));
        // A null next started activity shows the SMS page stayed in front.
        assertNull(shadowOf(sms).getNextStartedActivity());

        // The same menu comes back to the front. The seeded number has a password, so it goes to
        // the password page instead of the SMS page.
        SignIn.back(sms, menu);
        type(menu, R.id.phone_number_edit_text, SignIn.NUMBER);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(menu, EnterPasswordActivity.class);
        type(password, R.id.password_edit_text, "secret2");
        tap(password, password.findViewById(R.id.enter_button));
        waitFor(() -> error(password, R.id.input_layout_password) != null);
        assertEquals("Wrong password", error(password, R.id.input_layout_password));
        assertNull(shadowOf(password).getNextStartedActivity());
        // A wrong password must leave the user signed out.
        assertFalse(app.isUserAuthorized());
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughAnSmsCode() {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, SignIn.NUMBER);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(menu, EnterPasswordActivity.class);
        // The new-password link on the password page switches to the SMS route.
        tap(password, password.findViewById(R.id.new_password));
        EnterSmsCodeActivity sms = follow(password, EnterSmsCodeActivity.class);
        type(sms, R.id.sms_code_edit_text, backend.lastSmsCode(SignIn.NUMBER));
        tap(sms, sms.findViewById(R.id.enter_button));
        CreatePasswordActivity create = follow(sms, CreatePasswordActivity.class);
        type(create, R.id.password_edit_text, "remembered1");
        tap(create, create.findViewById(R.id.enter_button));
        // Once the quick-entry offers are skipped, the replaced password has signed the user in.
        SignIn.skipQuickEntry(follow(create, EasyEnterActivity.class));
        assertTrue(app.isUserAuthorized());
    }

    @Test
    public void anEmptyNumberIsRefusedWithoutAsking() {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, "");
        // The empty number is refused with the app's own format message and no next page opens.
        tap(menu, menu.findViewById(R.id.enter_button));
        idleFor(1000);
        assertEquals(menu.getString(R.string.wrong_number_format), error(menu, R.id.input_layout_phone_number));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theOneTimeSessionOfAnSmsCodeSetsOnePasswordOnly() {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, "599888777");
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterSmsCodeActivity sms = follow(menu, EnterSmsCodeActivity.class);
        type(sms, R.id.sms_code_edit_text, backend.lastSmsCode("599888777"));
        tap(sms, sms.findViewById(R.id.enter_button));
        CreatePasswordActivity create = follow(sms, CreatePasswordActivity.class);
        type(create, R.id.password_edit_text, "first1");
        tap(create, create.findViewById(R.id.enter_button));
        // The first password is accepted and moves on to the profile page.
        MyInformationActivity info = follow(create, MyInformationActivity.class);

        // Back on the same create-password page, a second password must be refused with the
        // backend's session message, so one SMS code session sets only one password.
        SignIn.back(info, create);
        type(create, R.id.password_edit_text, "second2");
        tap(create, create.findViewById(R.id.enter_button));
        waitFor(() -> error(create, R.id.input_layout_password) != null);
        assertEquals("Your session has expired, please sign in again", error(create, R.id.input_layout_password));
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void logOutReturnsToTheSignInPage() {
        MenuActivity menu = SignIn.fromStart();
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        tap(menu, menu.findViewById(R.id.log_out));
        idleFor(500);
        assertFalse(app.isUserAuthorized());
        assertTrue(showsSignInPage(menu));
    }

    @Test
    public void twentyMinutesWithoutATouchLogOut() {
        MenuActivity menu = SignIn.fromStart();
        // A minute with no touch must leave the user signed in.
        idleFor(60 * 1000);
        assertTrue(app.isUserAuthorized());
        // The manager reads the wall clock, which Robolectric does not move: the last touch is moved back instead.
        UserInactivityManager manager = UserInactivityManager.getInstance();
        // lastActivity is pushed 21 minutes into the past. Then 32 s of looper time let the app
        // act on the gap.
        ReflectionHelpers.setField(manager, "lastActivity", (long) ReflectionHelpers.getField(manager, "lastActivity") - 21 * 60 * 1000);
        idleFor(32 * 1000);
        assertFalse(app.isUserAuthorized());
        // The sign-in page may appear after the flag drops, so it is polled.
        waitFor(() -> showsSignInPage(menu));
    }
}
