/*
 * Checks that the profile is saved with the account and shown in the side menu's header. The first
 * test registers a new number up to the profile page and fills and saves it. It then checks the
 * name in the header right away and again after logging out and signing in with the password. The
 * second test opens the profile from the header of an existing account and expects saving with
 * empty names to show an error and keep the page open. Valid names must then reach the header and
 * still be there after a new sign-in.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.MyInformationActivity;
import com.telrira.mygeocell.activities.login.CreatePasswordActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;

import org.junit.Test;

/** Job 3: the profile, saved to the stand-in and shown in the menu header. */
public class ProfileTest extends LoginTestBase {

    private void logOut(MenuActivity menu) {
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        // The drawer is given a second to open before the log-out item is tapped.
        idleFor(1000);
        tap(menu, menu.findViewById(R.id.log_out));
        // After logging out, the same menu activity shows the sign-in page, so callers type the
        // number into it.
        idleFor(500);
    }

    @Test
    public void aNewNumberFillsItsProfileWhichTheStandInKeepsAndTheHeaderShows() {
        MyInformationActivity info = registerUpToProfile("599888777", "giorgi1");
        // A number registering for the first time is given no button to skip the profile.
        assertEquals(View.GONE, info.findViewById(R.id.skipButton).getVisibility());
        type(info, R.id.first_name_edit_text, "Giorgi");
        type(info, R.id.last_name_edit_text, "Kapanadze");
        type(info, R.id.email_edit_text, "giorgi@example.com");
        tap(info, info.findViewById(R.id.saveButton));
        // Saving the profile leads to the quick-entry offer, which is skipped to reach the menu.
        MenuActivity signedIn = SignIn.skipQuickEntry(follow(info, EasyEnterActivity.class));
        SignIn.closePopupBanner(signedIn);
        assertTrue(menuHeader(signedIn).contains("Giorgi Kapanadze"));

        logOut(signedIn);
        type(signedIn, R.id.phone_number_edit_text, "599888777");
        tap(signedIn, signedIn.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(signedIn, EnterPasswordActivity.class);
        type(password, R.id.password_edit_text, "giorgi1");
        tap(password, password.findViewById(R.id.enter_button));
        MenuActivity again = SignIn.skipQuickEntry(follow(password, EasyEnterActivity.class));
        SignIn.closePopupBanner(again);
        // The name comes back after a fresh password sign-in, so it was stored with the account
        // and not only on screen.
        assertTrue(menuHeader(again).contains("Giorgi Kapanadze"));
        assertEquals("giorgi@example.com", com.telrira.mygeocell.utils.Settings.getInstance().getUserInformation().getEmail());
    }

    @Test
    public void theHeaderOpensTheProfileForEditingAndEmptyNamesAreRefused() {
        MenuActivity menu = SignIn.fromStart();
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        tap(menu, menu.findViewById(R.id.authorize_header));
        MyInformationActivity info = follow(menu, MyInformationActivity.class);
        System.out.println("Screen: " + screen(info));
        // The first-name field starts filled with the account's stored name.
        assertEquals("ნინო", ((TextView) info.findViewById(R.id.first_name_edit_text)).getText().toString());

        type(info, R.id.first_name_edit_text, "");
        type(info, R.id.last_name_edit_text, "");
        tap(info, info.findViewById(R.id.saveButton));
        waitFor(() -> dialogTexts(info) != null);
        // Saving with both names empty shows the generic error dialog and leaves the page open.
        assertTrue(dialogTexts(info).contains(info.getString(R.string.error_occurred)));
        assertFalse(info.isFinishing());

        type(info, R.id.first_name_edit_text, "Nino");
        type(info, R.id.last_name_edit_text, "Beridze");
        tap(info, info.findViewById(R.id.saveButton));
        // A valid save closes the page, and back returns to the same menu, whose header then shows
        // the new name.
        waitFor(info::isFinishing);
        SignIn.back(info, menu);
        assertTrue(menuHeader(menu).contains("Nino Beridze"));

        logOut(menu);
        MenuActivity again = SignIn.signIn(menu);
        assertTrue(menuHeader(again).contains("Nino Beridze"));
    }
}
