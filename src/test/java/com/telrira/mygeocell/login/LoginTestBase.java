package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.telrira.mygeocell.AppTestBase;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.MyInformationActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.login.CreatePasswordActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/** What the sign-in tests share: the first start up to the sign-in page, typing, and reading errors. */
abstract class LoginTestBase extends AppTestBase {

    /** Robolectric keeps one class loader across tests: without this the bus still holds earlier tests' activities and sticky events. */
    @Before
    public void freshEventBus() {
        // A null default instance makes EventBus.getDefault() build a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** First start: the splash asks for the language, English is chosen, the menu opens on the sign-in page. */
    protected MenuActivity signedOutMenu() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // Waits for the splash to reach the language choice.
        idleFor(2500);
        tap(splash, splash.findViewById(R.id.eng));
        return follow(splash, MenuActivity.class);
    }

    /**
     * Sets the text directly with no key events; text watchers still run.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The error a TextInputLayout shows, or null. */
    protected static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** The texts of the dialog fragment the activity shows, or null when none is shown. */
    protected static java.util.List<String> dialogTexts(androidx.fragment.app.FragmentActivity activity) {
        // Takes the first dialog fragment whose dialog exists; fragments without one are skipped.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                return texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView());
        return null;
    }

    /** Opens the side menu and returns the texts of its signed-in header. */
    protected static java.util.List<String> menuHeader(MenuActivity menu) {
        // Opens the drawer, waits for it, reads the header, then closes it again so later taps
        // reach the page.
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        java.util.List<String> header = texts(menu.findViewById(R.id.authorize_header));
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        return header;
    }

    /** A number without a password, from the first start: SMS code from the stand-in, a new password; lands on the profile page. */
    protected MyInformationActivity registerUpToProfile(String number, String password) {
        MenuActivity menu = signedOutMenu();
        type(menu, R.id.phone_number_edit_text, number);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterSmsCodeActivity sms = follow(menu, EnterSmsCodeActivity.class);
        // The SMS code sent to this number is read back from the backend.
        type(sms, R.id.sms_code_edit_text, backend.lastSmsCode(number));
        tap(sms, sms.findViewById(R.id.enter_button));
        CreatePasswordActivity create = follow(sms, CreatePasswordActivity.class);
        type(create, R.id.password_edit_text, password);
        tap(create, create.findViewById(R.id.enter_button));
        // A new number lands on the profile page after the password is created.
        MyInformationActivity info = follow(create, MyInformationActivity.class);
        return info;
    }

    protected static boolean showsSignInPage(MenuActivity menu) {
        // The sign-in page is recognised by its phone number field being present.
        return menu.findViewById(R.id.phone_number_edit_text) != null;
    }
}
