package com.telrira.mygeocell.balance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrira.mygeocell.AppTestBase;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.login.SignIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Signed in as 555123456 through the app's own screens, on the balance page. */
public abstract class BalanceTestBase extends AppTestBase {
    /**
     * Every activity created during the test, in creation order, finished ones included.
     */
    private final List<Activity> live = new ArrayList<>();

    /** Keeps the activities the test opens, so that none outlives it (their EventBus subscriptions would). */
    @Before
    public void trackActivities() {
        // Only creation is recorded; the other callbacks are deliberately empty.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                live.add(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @After
    public void endActivities() {
        // Runs even when the test failed midway, so no activity from it reaches the next test.
        for (Activity activity : live) SignIn.end(activity);
    }

    /** Signs in from the start and waits until the balance page shows its rows. */
    protected MenuActivity dashboard() {
        MenuActivity menu = SignIn.fromStart();
        // Rows showing is not the end of the load, so another second lets the rest settle before
        // the test looks.
        waitFor(() -> !rows(menu).isEmpty());
        idleFor(1000);
        return menu;
    }

    /** The balance rows, top to bottom. */
    protected static List<View> rows(MenuActivity menu) {
        List<View> out = new ArrayList<>();
        // The three containers in page order. Absent or hidden ones add nothing, so only rows on
        // screen count.
        for (int id : new int[]{R.id.balance_items_container1, R.id.balance_items_container2, R.id.balance_items_container3}) {
            ViewGroup container = menu.findViewById(id);
            if (container == null || !container.isShown()) continue;
            for (int i = 0; i < container.getChildCount(); i++) out.add(container.getChildAt(i));
        }
        return out;
    }

    /** The texts of each balance row. */
    protected static List<List<String>> rowTexts(MenuActivity menu) {
        List<List<String>> out = new ArrayList<>();
        for (View row : rows(menu)) out.add(texts(row));
        return out;
    }

    /** The balance row showing this title. */
    protected static View row(MenuActivity menu, String title) {
        for (View row : rows(menu)) if (texts(row).contains(title)) return row;
        // Failing with the title makes a missing row plain in the report.
        throw new AssertionError("no balance row " + title);
    }

    /** Pull-to-refresh on the balance page. */
    protected void pullDown(MenuActivity menu) {
        pullDown((SwipeRefreshLayout) menu.findViewById(R.id.balance_fr_swipe));
    }

    /** Pull-to-refresh: what a SwipeRefreshLayout calls when a pull completes. */
    protected void pullDown(SwipeRefreshLayout swipe) {
        // No public getter exists, so the private field is read; this ties the helper to
        // SwipeRefreshLayout's field name. With no listener set, the call below throws
        // NullPointerException. The drag and spinner are skipped entirely.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
    }

    /** The visible view showing exactly this text, in the window of this view. */
    protected static View viewWithText(View root, String text) {
        // A hidden subtree is never searched, so text inside it is never returned. The match is
        // exact, and the first one found depth-first wins.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the text, or the nearest enclosing view that takes taps. */
    protected static void tapText(Activity activity, View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull("no " + text + " on screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        SignIn.tap(activity, view);
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity, activity.getWindow().getDecorView(), text);
    }

    /**
     * Waits until the app has started an activity of this type from `from` (the app may start others alongside
     * it, such as the pop-up banner) and opens it as Android would: `from` paused before, stopped after.
     */
    protected <T extends Activity> T opened(Activity from, Class<T> type) {
        // An array, so the lambda can store the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Started intents are drained until the match. Those before it are dropped; those
            // after stay for later looks.
            for (Intent intent; found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null; )
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
            return found[0] != null;
        });
        // The controller field is private to Robolectric's shadow. The state checks keep an
        // already paused or stopped activity from being moved again.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(from), "controller");
        if (state(from).isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        T activity = start(type, found[0]);
        if (state(from).isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        idleFor(100);
        return activity;
    }

    private static Lifecycle.State state(Activity activity) {
        return ((LifecycleOwner) activity).getLifecycle().getCurrentState();
    }

    /** Lays a dialog's window out to the screen's size (it is not laid out here by itself) and returns it. */
    protected static View laidOut(View window) {
        View screen = window.getRootView();
        DisplayMetrics metrics = window.getResources().getDisplayMetrics();
        screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        return screen;
    }

    /** Whether the app has started an activity of this type since the last look (the started list is emptied). */
    protected boolean started(Class<? extends Activity> type) {
        boolean found = false;
        // The whole started list is drained even after a match, so callers also use this just to
        // empty it.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
        return found;
    }
}
