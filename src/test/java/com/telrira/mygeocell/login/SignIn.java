package com.telrira.mygeocell.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.PopUpBannerActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.menu.MenuItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Signs the seeded number 555123456 (password secret1) in through the app's own screens.
 * Usage, inside a test extending AppTestBase (backend already started by it):
 * <pre>
 *   MenuActivity menu = SignIn.fromStart();           // first start: splash, English, then sign in
 *   MenuActivity menu = SignIn.signIn(signedOutMenu); // from a MenuActivity showing LoginFragment
 *   SignIn.openMenuItem(menu, MenuHelper.SETTINGS);   // a row of the side menu (MenuHelper ids)
 *   SignIn.tap(activity, view);                       // a person's tap (see below)
 *   X next = SignIn.follow(activity, X.class);        // open what `activity` started, as Android does
 * </pre>
 * Path: LoginFragment (number, enter) → EnterPasswordActivity (password, enter) → EasyEnterActivity
 * (quick entry skipped: fingerprint offer when supported, then the PIN offer) → MenuActivity, signed in,
 * showing the balance page (MainPageFragment), with the popup banner the balance page opens closed again
 * ({@link #closePopupBanner}). The returned MenuActivity is the one the app opened last.
 * Clicks go through {@link #tap}, as touches do: the app's inactivity log-out counts from the last touch
 * (Activity.onUserInteraction), so use SignIn.tap(activity, view) for your own clicks after sign-in too.
 * {@link #nextWhenStarted} waits for the activity `from` starts and opens it; {@link #follow} also pauses and
 * stops `from` around it (and ends it when it is finishing or the new one clears the task), as Android does.
 */
public final class SignIn {
    public static final String NUMBER = "555123456";
    public static final String PASSWORD = "secret1";

    private SignIn() {
    }

    /** Launches SplashScreenActivity on a first run, chooses English and signs in. */
    public static MenuActivity fromStart() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup().get();
        idleFor(2500);
        tap(splash, splash.findViewById(R.id.eng));
        return signIn(follow(splash, MenuActivity.class));
    }

    /** From a signed-out MenuActivity showing the sign-in page; returns the signed-in MenuActivity. */
    public static MenuActivity signIn(MenuActivity menu) {
        ((TextView) menu.findViewById(R.id.phone_number_edit_text)).setText(NUMBER);
        tap(menu, menu.findViewById(R.id.enter_button));
        EnterPasswordActivity password = follow(menu, EnterPasswordActivity.class);
        ((TextView) password.findViewById(R.id.password_edit_text)).setText(PASSWORD);
        tap(password, password.findViewById(R.id.enter_button));
        MenuActivity signedIn = skipQuickEntry(follow(password, EasyEnterActivity.class));
        closePopupBanner(signedIn);
        return signedIn;
    }

    /**
     * Once the balance page has loaded, the app opens the stand-in's full-screen popup banner (PopUpBannerActivity)
     * unless it was skipped before (then this waits 15 s in vain); a person closes it. Waits for it, closes it and
     * returns to the menu.
     */
    public static void closePopupBanner(MenuActivity menu) {
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(menu).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idleFor(20);
            sleep();
        }
        Intent next = shadowOf(menu).peekNextStartedActivity();
        if (next == null || !PopUpBannerActivity.class.getName().equals(next.getComponent().getClassName())) return;
        PopUpBannerActivity popup = follow(menu, PopUpBannerActivity.class);
        tap(popup, popup.findViewById(R.id.close_button));
        idleFor(500);
        back(popup, menu);
    }

    /** Skips the fingerprint offer (if shown) and the PIN offer; returns the MenuActivity the app opens. */
    public static MenuActivity skipQuickEntry(EasyEnterActivity easy) {
        while (shadowOf(easy).peekNextStartedActivity() == null) {
            idleFor(400);
            View skip = lastVisible(easy, R.id.skipButton);
            assertNotNull("no skip button on the quick entry page", skip);
            tap(easy, skip);
            idleFor(400);
        }
        return follow(easy, MenuActivity.class);
    }

    /** Taps the side menu's row with this MenuHelper id (BALANCE, PAYMENTS, SETTINGS, ROAMER, OFFICES, ABOUT, HELP). */
    public static void openMenuItem(MenuActivity menu, int menuId) {
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        tap(menu, find(menu.getWindow().getDecorView(), v -> v instanceof MenuItem && ((MenuItem) v).getMenuId() == menuId));
        idleFor(500);
    }

    /**
     * A person's tap: Android calls onUserInteraction on the activity for every touch (the app's inactivity
     * log-out counts from the last one), then the view's click runs.
     */
    public static void tap(Activity activity, View view) {
        assertNotNull("nothing to tap", view);
        activity.onUserInteraction();
        view.performClick();
    }

    /** Waits (main looper running, network answering) until `from` starts an activity, and opens it as Android would. */
    public static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, awaitStarted(from, type)).setup().get();
        idleFor(100);
        return activity;
    }

    /**
     * Like nextWhenStarted, with `from` going through its lifecycle as under Android: paused before the new
     * activity opens, stopped after, and destroyed when it is finishing or the new one clears the task.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = awaitStarted(from, type);
        if (state(from).isAtLeast(Lifecycle.State.RESUMED)) controller(from).pause();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        if (state(from).isAtLeast(Lifecycle.State.STARTED)) controller(from).stop();
        if (from.isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) end(from);
        idleFor(100);
        return activity;
    }

    /** `finished` has finished: `previous` comes back to the front and `finished` ends, as under Android. */
    public static void back(Activity finished, Activity previous) {
        if (state(finished).isAtLeast(Lifecycle.State.RESUMED)) controller(finished).pause();
        controller(previous).restart().resume();
        end(finished);
        idleFor(100);
    }

    /**
     * A new start of the app's process: the given activities end, what lived only in memory (the signed-in
     * state, the Settings object) starts over from the saved preferences, and the launcher activity opens.
     */
    public static SplashScreenActivity newStart(Activity... live) {
        for (Activity a : live) end(a);
        MyGeocellApp app = MyGeocellApp.Companion.getInstance();
        app.setUserAuthorized(false);
        Settings.setInstance(MyGeocellApp.Companion.getSettings());
        return Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup().get();
    }

    /**
     * A configuration change such as a turn of the device, as Android makes it: the activity saves its state
     * and is destroyed while changing configurations, and a new one is made from the same intent and state.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        Bundle saved = new Bundle();
        ReflectionHelpers.setField(Activity.class, activity, "mChangingConfigurations", true);
        controller(activity).pause().saveInstanceState(saved);
        end(activity);
        T recreated = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(saved).get();
        idleFor(100);
        return recreated;
    }

    /** Pauses, stops and destroys the activity, as far as it has not gone yet. */
    public static void end(Activity activity) {
        if (activity.isDestroyed()) return;
        ActivityController<?> c = controller(activity);
        if (state(activity).isAtLeast(Lifecycle.State.RESUMED)) c.pause();
        if (state(activity).isAtLeast(Lifecycle.State.STARTED)) c.stop();
        c.destroy();
    }

    private static Intent awaitStarted(Activity from, Class<?> type) {
        long end = System.currentTimeMillis() + 15000;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) fail("no " + type.getSimpleName() + " started from " + from.getClass().getSimpleName());
            idleFor(20);
            sleep();
        }
        if (!type.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + type.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        return intent;
    }

    private static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    private static Lifecycle.State state(Activity activity) {
        return ((LifecycleOwner) activity).getLifecycle().getCurrentState();
    }

    /** The last visible view with this id (fragments added on top come later in the tree). */
    private static View lastVisible(Activity activity, int id) {
        View[] found = new View[1];
        walk(activity.getWindow().getDecorView(), v -> {
            if (v.getId() == id) found[0] = v;
            return false;
        });
        return found[0];
    }

    private static View find(View root, java.util.function.Predicate<View> test) {
        View[] found = new View[1];
        walk(root, v -> {
            if (found[0] == null && test.test(v)) found[0] = v;
            return false;
        });
        return found[0];
    }

    private static void walk(View view, java.util.function.Predicate<View> visit) {
        if (view.getVisibility() != View.VISIBLE) return;
        visit.test(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), visit);
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
