/*
 * Drives the Settings page of a signed-in user through the app's own screens: language, number
 * format, push switch, password change and cache clearing. Each test begins with signedInSettings,
 * then taps with SignIn.tap and moves between activities with SignIn.follow or SignIn.back. It
 * checks both what the screens show and what the backend stored for SignIn.NUMBER.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.login.CreatePasswordActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.activities.settings.ChangeLanguageActivity;
import com.telrira.mygeocell.activities.settings.ChangeNumberFormatActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.SettingsFragment;

import org.junit.Test;

/** Job 19: Settings, signed in. */
public class SettingsTest extends LoginTestBase {

    /**
     * Signs the seeded number in from a first start, opens Settings and returns the same
     * MenuActivity that SignIn.fromStart gave back, now showing SettingsFragment.
     */
    private MenuActivity signedInSettings() {
        MenuActivity menu = SignIn.fromStart();
        SignIn.openMenuItem(menu, MenuHelper.SETTINGS);
        // showing the stored push state sends the settings once; a person's next tap comes after that has gone
        waitFor(() -> backend.userSettings(SignIn.NUMBER) != null);
        return menu;
    }

    /**
     * A missing id or a view that is not a TextView fails the test with an exception rather than
     * an assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void changingTheLanguageRedrawsTheMenuInItAndTellsTheStandIn() {
        MenuActivity menu = signedInSettings();
        tap(menu, menu.findViewById(R.id.change_language));
        ChangeLanguageActivity language = follow(menu, ChangeLanguageActivity.class);
        tap(language, language.findViewById(R.id.language_ka));
        idleFor(500);
        language.onBackPressed();
        // Going back from the language page must start a new MenuActivity, so follow is used and
        // the assertions below read that new instance, which must still show SettingsFragment.
        MenuActivity georgian = follow(language, MenuActivity.class);
        System.out.println("Screen: " + screen(georgian));
        assertTrue(georgian.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof SettingsFragment);
        assertEquals("ქართული", text(georgian, R.id.curr_lang_description));
        assertTrue(texts(georgian.findViewById(R.id.main_toolbar)).contains("პარამეტრები"));
        // The change must also reach the backend, where the stored languageCode for the number has
        // to become 1; waitFor polls because the send may land after the screen is drawn.
        waitFor(() -> backend.userSettings(SignIn.NUMBER) != null && backend.userSettings(SignIn.NUMBER).get("languageCode").getAsInt() == 1);
    }

    @Test
    public void theNumberFormatChangesHowNumbersAreShown() {
        MenuActivity menu = signedInSettings();
        // The nine digits start in a 3-2-2-2 grouping, so 555123456 reads 555 12 34 56. The
        // three-three option regroups them 3-3-3 as 555 123 456.
        assertEquals("555 12 34 56", text(menu, R.id.selected_number_format));
        tap(menu, menu.findViewById(R.id.number_format));
        ChangeNumberFormatActivity format = follow(menu, ChangeNumberFormatActivity.class);
        tap(format, format.findViewById(R.id.number_format_three_three));
        format.onBackPressed();
        // SignIn.back resumes the original menu, so the label below is read on the same
        // MenuActivity instance.
        SignIn.back(format, menu);
        assertEquals("555 123 456", text(menu, R.id.selected_number_format));
        // The toolbar number on the balance page must use the new grouping too.
        SignIn.openMenuItem(menu, MenuHelper.BALANCE);
        assertEquals("555 123 456", ((TextView) menu.findViewById(R.id.main_toolbar).findViewById(R.id.phone_number)).getText().toString());
    }

    @Test
    public void thePushSwitchIsSentToTheStandIn() {
        MenuActivity menu = signedInSettings();
        CompoundButton push = menu.findViewById(R.id.get_notification_switch);
        assertTrue(push.isChecked());
        tap(menu, push);
        // One tap on the switch, which starts checked, must make the backend store receiveUpdates
        // as false.
        waitFor(() -> backend.userSettings(SignIn.NUMBER) != null && !backend.userSettings(SignIn.NUMBER).get("receiveUpdates").getAsBoolean());

        // Logging out and signing in again on the same MenuActivity checks that the off state
        // outlives the session, not just the open page.
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        tap(menu, menu.findViewById(R.id.log_out));
        idleFor(500);
        MenuActivity again = SignIn.signIn(menu);
        SignIn.openMenuItem(again, MenuHelper.SETTINGS);
        assertFalse(((CompoundButton) again.findViewById(R.id.get_notification_switch)).isChecked());
    }

    @Test
    public void thePasswordChangesThroughAnSmsCode() {
        MenuActivity menu = signedInSettings();
        tap(menu, menu.findViewById(R.id.change_password));
        EnterSmsCodeActivity sms = follow(menu, EnterSmsCodeActivity.class);
        System.out.println("Screen: " + screen(sms));
        // The test waits until the backend has recorded a code for the number before typing it.
        waitFor(() -> backend.lastSmsCode(SignIn.NUMBER) != null);
        type(sms, R.id.sms_code_edit_text, backend.lastSmsCode(SignIn.NUMBER));
        tap(sms, sms.findViewById(R.id.enter_button));
        CreatePasswordActivity create = follow(sms, CreatePasswordActivity.class);
        assertEquals(View.VISIBLE, create.findViewById(R.id.back_arrow_and_title_toolbar).getVisibility());
        type(create, R.id.password_edit_text, "secret9");
        tap(create, create.findViewById(R.id.enter_button));
        MenuActivity back = follow(create, MenuActivity.class);
        assertTrue(back.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof SettingsFragment);

        tap(back, back.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        tap(back, back.findViewById(R.id.log_out));
        idleFor(500);
        // After log-out the same MenuActivity shows the sign-in page, and the new password secret9
        // must now lead through EnterPasswordActivity to EasyEnterActivity.
        type(back, R.id.phone_number_edit_text, SignIn.NUMBER);
        tap(back, back.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(back, EnterPasswordActivity.class);
        type(password, R.id.password_edit_text, "secret9");
        tap(password, password.findViewById(R.id.enter_button));
        follow(password, EasyEnterActivity.class);
    }

    @Test
    public void clearingTheCacheLogsOutAndTheNextStartIsAFirstOne() {
        MenuActivity menu = signedInSettings();
        tap(menu, menu.findViewById(R.id.clear_cache));
        idleFor(500);
        System.out.println("Dialog: " + dialogTexts(menu));
        // The confirmation is found by its fragment tag; if no fragment has that tag, dialog is
        // null and the next line throws.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("TwoChoiceDialogFragment");
        tap(menu, dialog.getDialog().findViewById(R.id.positiveOptionTextView));
        idleFor(500);
        assertFalse(app.isUserAuthorized());
        assertTrue(showsSignInPage(menu));

        // newStart ends the menu and rebuilds the in-memory state from saved preferences. After
        // 2500 ms the splash must show the English button again, as on a first run.
        SplashScreenActivity splash = SignIn.newStart(menu);
        idleFor(2500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.eng).getVisibility());
    }
}
