package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrira.mygeocell.AppTestBase;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.multi_account.my_accounts.MyAccountsListActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.templates_package.fragments.TemplateFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 7-12 start signed in (SignIn, through the app's own screens) and are driven by taps on what the screens show. */
public abstract class BuyTestBase extends AppTestBase {
    /**
     * Filled only by the callback below, in creation order, and emptied by nothing. Each test
     * method runs on a new instance, so the list starts empty per test.
     */
    private final List<Activity> opened = new ArrayList<>();

    /** Every activity the test opens is recorded, so that all can end with the test. */
    @Before
    public void recordActivities() {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Recorded at creation, so screens that have already finished themselves are ended
            // too.
            @Override public void onActivityCreated(Activity activity, Bundle state) { opened.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The screens end with the test, as with the app's process: otherwise their EventBus subscriptions (the bus is
     * static) would live on and answer the next test's events.
     */
    @After
    public void endActivities() {
        for (Activity activity : opened) SignIn.end(activity);
    }

    /** Signed in from the app's start (SignIn closes the pop-up banner); the balance page has loaded. */
    protected MenuActivity signedIn() {
        MenuActivity menu = SignIn.fromStart();
        // 25,50₾ is the balance for the account signed in. Purchase tests compare later balances
        // against it.
        waitForText(menu, "25,50₾");
        return menu;
    }

    /** A pull on the balance page: it loads again, and a person closes the pop-up banner that comes with it. */
    protected void refreshDashboard(MenuActivity menu) {
        pullToRefresh(menu, fragmentView(menu, BalanceFragment.class));
        SignIn.closePopupBanner(menu);
    }

    /** Offers tab of the balance page, then the category with this title; returns the screen it opens. */
    protected <T extends Activity> T openOffers(MenuActivity menu, String category, Class<T> screen) {
        tap(menu, "Offers");
        // Searched only inside the TemplateFragment's view, so a category title also shown on the
        // balance page (such as "Internet") is not matched there.
        tap(menu, fragmentView(menu, TemplateFragment.class), category);
        return follow(menu, screen);
    }

    /** Toolbar number, then a linked number: the balance page loads for that account (its pop-up banner closed). */
    protected void switchAccount(MenuActivity menu, String number, String balance) {
        SignIn.tap(menu, menu.findViewById(R.id.phone_number_container));
        MyAccountsListActivity accounts = follow(menu, MyAccountsListActivity.class);
        tap(accounts, number);
        // The accounts screen closes itself after the choice. The menu is resumed only once it
        // has.
        waitFor(accounts::isFinishing);
        SignIn.back(accounts, menu);
        waitForText(menu, balance);
        SignIn.closePopupBanner(menu);
    }

    /** The screen has ended itself: its result goes to the screen below, which comes back to the front. */
    protected void finished(Activity finished, Activity previous) {
        waitFor(finished::isFinishing);
        // Robolectric passes no result between activities. The result code and data are handed to
        // the screen below before it resumes, as Android orders onActivityResult before onResume.
        shadowOf(previous).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        SignIn.back(finished, previous);
    }

    /** A person's back press on a screen over the menu. */
    protected void back(Activity from, Activity to) {
        from.onBackPressed();
        waitFor(from::isFinishing);
        SignIn.back(from, to);
    }

    /** The texts shown inside scope contain these, one after the other. */
    protected static boolean shows(View scope, String... run) {
        // The texts must appear consecutively and in order. For ["x","A","B"], shows(v, "A", "B")
        // is true. For ["A","x","B"] it is false. An empty run is always found, at index 0.
        return Collections.indexOfSubList(texts(scope), Arrays.asList(run)) >= 0;
    }

    /** The visible view showing exactly this text inside root, or null. */
    protected static TextView find(View root, String text) {
        // A view that is invisible or gone hides its whole subtree. The search is depth-first in
        // child order, so the first match wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled (spanned) text matches its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of the first fragment of this type the activity shows (at any depth). */
    protected static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        // Only FragmentActivity screens can be searched; any other activity fails the cast.
        Fragment found = fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found.getView();
    }

    private static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            // A fragment whose view is not created is skipped, but its child fragments are still
            // searched.
            if (type.isInstance(f) && f.getView() != null) return f;
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the text shown inside scope, as a finger would: on the nearest clickable view holding it. */
    protected void tap(Activity activity, View scope, String text) {
        // reveal returns only once the text is found, so the find below is never null here.
        reveal(scope, text);
        View view = find(scope, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        SignIn.tap(activity, view);
        idleFor(100);
    }

    /** Taps the last view showing this text (the rows below a list that repeat a title). */
    protected void tapLast(Activity activity, String text) {
        reveal(root(activity), text);
        List<TextView> all = new ArrayList<>();
        collect(root(activity), text, all);
        // The last match in depth-first order. reveal guarantees at least one, so the index is
        // never -1.
        View view = all.get(all.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        SignIn.tap(activity, view);
        idleFor(100);
    }

    private static void collect(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, out);
    }

    protected void tap(Activity activity, String text) {
        tap(activity, root(activity), text);
    }

    /** Taps the button text inside the smallest view around the anchor text that holds both. */
    protected void tapBeside(Activity activity, String anchor, String button) {
        reveal(root(activity), anchor);
        View around = find(root(activity), anchor);
        while (find(around, button) == null) around = (View) around.getParent();
        tap(activity, around, button);
    }

    /** The view of this type inside the smallest view around the anchor text that holds one. */
    protected <T extends View> T viewBeside(Activity activity, String anchor, Class<T> type) {
        reveal(root(activity), anchor);
        View around = find(root(activity), anchor);
        T found;
        while ((found = first(around, type)) == null) around = (View) around.getParent();
        return found;
    }

    /** The view with this id inside the smallest view around the anchor text that holds one. */
    protected View idBeside(Activity activity, String anchor, int id) {
        reveal(root(activity), anchor);
        View around = find(root(activity), anchor);
        while (around.findViewById(id) == null) around = (View) around.getParent();
        return around.findViewById(id);
    }

    protected static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A person's pull on the list: the SwipeRefreshLayout shows its spinner and tells its listener. */
    protected void pullToRefresh(Activity activity, View scope) {
        // The first visible SwipeRefreshLayout in depth-first order is the one pulled.
        SwipeRefreshLayout swipe = first(scope, SwipeRefreshLayout.class);
        assertNotNull("nothing to pull", swipe);
        activity.onUserInteraction();
        // setRefreshing(true) only shows the spinner and never calls the listener. The private
        // AndroidX field mListener is therefore read by reflection and called as a real pull
        // would.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idleFor(100);
    }

    /** Types into the edit field with this id, as a person would. */
    protected void type(Activity activity, int id, String text) {
        // isShown requires every ancestor to be visible too, so a field on a hidden step of a form
        // is not typed into.
        waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Taps the text in the dialog shown last. */
    protected void tapInDialog(Activity activity, String text) {
        // The dialog's own window is searched, because a dialog is not part of the activity's
        // decor view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(activity, ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits for the dialog shown last to show this text. */
    protected void waitForDialogText(String text) {
        // Unlike tapInDialog, this also requires the latest dialog to still be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    protected void waitForText(Activity activity, String text) {
        reveal(root(activity), text);
    }

    /** Waits for the text, scrolling the lists down as a person would when it is not on screen. */
    protected void reveal(View scope, String text) {
        try {
            waitFor(() -> {
                if (find(scope, text) != null) return true;
                // Each miss scrolls every visible list before the next try, so text further down
                // comes into view.
                scrollLists(scope);
                return false;
            });
        } catch (AssertionError e) {
            // Keeps the timeout as the cause and lists every text shown, to tell a wrong label
            // from a missing one.
            throw new AssertionError("\"" + text + "\" not shown in " + texts(scope), e);
        }
    }

    private static void scrollLists(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Half the height per try, at least 1 px, so a list not laid out yet still moves. An 800
        // px list scrolls 400 px per try. Only these two types are scrolled; a NestedScrollView is
        // neither.
        if (view instanceof RecyclerView) view.scrollBy(0, Math.max(1, view.getHeight() / 2));
        else if (view instanceof ScrollView) view.scrollBy(0, Math.max(1, view.getHeight() / 2));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
    }

    /**
     * The bank page a WebView of this activity loads, driven as a browser would (WebView pages do not load under
     * Robolectric): the page is fetched over HTTP, its redirect followed, and each navigation handed to the
     * screen's WebViewClient. Returns the URL the bank sent the browser to.
     */
    protected String openBankPage(Activity activity) {
        // Waits until a WebView exists and has been asked to load a URL. That URL is the bank
        // page.
        waitFor(() -> first(root(activity), WebView.class) != null && shadowOf(first(root(activity), WebView.class)).getLastLoadedUrl() != null);
        WebView web = first(root(activity), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        client.onPageStarted(web, url, null);
        // The redirect target is whatever follows url= up to the next double quote. For
        // `url=abc"`, group 1 is abc.
        Matcher redirect = Pattern.compile("url=([^\"]+)\"").matcher(fetch(url));
        client.onPageFinished(web, url);
        assertTrue("the bank page redirects", redirect.find());
        String next = redirect.group(1);
        // If the screen's client takes over the redirect, the page is not loaded. Otherwise it is
        // fetched and reported like the first page.
        if (!client.shouldOverrideUrlLoading(web, next)) {
            client.onPageStarted(web, next, null);
            fetch(next);
            client.onPageFinished(web, next);
        }
        // Lets the screen act on the navigations it was told about before the caller reads it.
        idleFor(500);
        return next;
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Rethrown unchecked so that a failed fetch fails the test with the I/O cause.
            throw new UncheckedIOException(e);
        }
    }

    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return SignIn.follow(from, type);
    }
}
