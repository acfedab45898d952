/*
 * Runs the sign-in flow on a device that FingerprintDevice sets up to report a secure lock screen
 * and an enrolled fingerprint. The shared helper signs in with the password, turns fingerprint
 * entry on from the quick-entry page with a simulated touch, and then sets PIN 1234. One test
 * starts the app anew and expects the PIN page to offer the fingerprint and accept a touch. The
 * other switches fingerprint entry off in Settings and expects the next start to leave it out.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.telrira.mygeocell.utils.AppConstants;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.PinActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.utils.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 2 on a device with a fingerprint sensor: fingerprint entry, and its switch in Settings (job 19). */
@Config(shadows = FingerprintDevice.class)
public class FingerprintTest extends LoginTestBase {

    /** Signs in with the password, activates fingerprint entry with a touch, then sets PIN 1234. */
    private MenuActivity signInWithFingerprintAndPin() {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, SignIn.NUMBER);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(menu, EnterPasswordActivity.class);
        type(password, R.id.password_edit_text, SignIn.PASSWORD);
        tap(password, password.findViewById(R.id.enter_button));
        EasyEnterActivity easy = follow(password, EasyEnterActivity.class);
        System.out.println("Screen: " + screen(easy));
        // Activating opens the fingerprint dialog as a framework fragment, which dialogShown
        // checks for.
        tap(easy, easy.findViewById(R.id.activateButton));
        idleFor(500);
        assertTrue(dialogShown(easy));
        // The simulated touch succeeds, and after the looper runs, fingerprint entry is stored as
        // activated.
        FingerprintDevice.touchSensor();
        idleFor(500);
        assertTrue(Settings.getInstance().getUserInformation().isFingerPrintPasswordActivated());
        System.out.println("Screen: " + screen(easy));
        // findViewById would return the first view with this id even if it is hidden, so the
        // visible one found last in the tree is tapped to go on to the PIN step.
        tap(easy, lastVisible(easy, R.id.activateButton));
        idleFor(500);
        // The PIN is typed twice, as the first entry and then its matching repeat, which opens the
        // menu.
        type(easy, R.id.pin_code_edit_text, "1234");
        type(easy, R.id.pin_code_edit_text, "1234");
        MenuActivity signedIn = follow(easy, MenuActivity.class);
        SignIn.closePopupBanner(signedIn);
        return signedIn;
    }

    private PinActivity pinPageAfterNewStart(android.app.Activity... live) {
        SplashScreenActivity splash = SignIn.newStart(live);
        idleFor(2500);
        // The splash opens the menu, and with a PIN set the menu opens the PIN page.
        return follow(follow(splash, MenuActivity.class), PinActivity.class);
    }

    private static boolean dialogShown(android.app.Activity activity) {
        // Looks in the framework fragment manager, not the support one, under the app's dialog
        // tag.
        return activity.getFragmentManager().findFragmentByTag(AppConstants.DIALOG_FRAGMENT_TAG) != null;
    }

    private static View lastVisible(android.app.Activity activity, int id) {
        // A one-element array lets the recursive walk hand back its match, and it stays null when
        // no visible view carries the id.
        View[] found = new View[1];
        collect(activity.getWindow().getDecorView(), id, found);
        return found[0];
    }

    private static void collect(View view, int id, View[] found) {
        // A hidden view is skipped together with its whole subtree, so nothing inside it is ever
        // matched.
        if (view.getVisibility() != View.VISIBLE) return;
        // Later matches overwrite earlier ones, so the last match in depth-first order is
        // returned.
        if (view.getId() == id) found[0] = view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
    }

    @Test
    public void aNewStartOffersTheFingerprintAndATouchSignsIn() {
        PinActivity pin = pinPageAfterNewStart(signInWithFingerprintAndPin());
        idleFor(500);
        // On the PIN page the fingerprint dialog opens without any tap.
        assertTrue(dialogShown(pin));
        assertEquals(View.VISIBLE, pin.findViewById(R.id.fingerprint).getVisibility());
        FingerprintDevice.touchSensor();
        SignIn.closePopupBanner(follow(pin, MenuActivity.class));
        assertTrue(app.isUserAuthorized());
    }

    @Test
    public void theSettingsSwitchTurnsFingerprintEntryOff() {
        MenuActivity menu = signInWithFingerprintAndPin();
        SignIn.openMenuItem(menu, MenuHelper.SETTINGS);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fingerprint_state).getVisibility());
        CompoundButton fingerprintSwitch = menu.findViewById(R.id.fingerprint_switch);
        assertTrue(fingerprintSwitch.isChecked());
        tap(menu, fingerprintSwitch);
        // One tap on the switch turns fingerprint entry off at once.
        assertFalse(Settings.getInstance().getUserInformation().isFingerPrintPasswordActivated());

        PinActivity pin = pinPageAfterNewStart(menu);
        idleFor(500);
        // With it off, the next start opens no dialog and keeps the fingerprint icon invisible.
        assertFalse(dialogShown(pin));
        assertEquals(View.INVISIBLE, pin.findViewById(R.id.fingerprint).getVisibility());
    }
}
