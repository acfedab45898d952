/*
 * Drives the offers tab of the signed-in dashboard from BalanceTestBase by taps, as a person
 * would. The categories list opens a screen per category, and the buttons on that screen open the
 * popup titled with the chosen offer. offersTab selects the second tab, tapInList scrolls the
 * category list until a row appears, and shown collects every text in an activity's window. The
 * last test starts the splash screen with a view link for offer 150 and hands the intent it starts
 * to the menu that is already running, then checks the offer screen that opens.
 */
package com.telrira.mygeocell.balance;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;
import com.telrira.mygeocell.templates_package.views.layouts.ExpandableToggleLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Job 6: the offers tab, its categories and lists, tariffs and supplementary services, the /offers/{id} link. */
public class OffersTest extends BalanceTestBase {

    /**
     * Tab index 1 is the second tab of main_tabs. The 500 ms idle lets the tab's content settle
     * before callers look up its recyclerView.
     */
    private MenuActivity offersTab() {
        MenuActivity menu = dashboard();
        TabLayout tabs = menu.findViewById(R.id.main_tabs);
        SignIn.tap(menu, tabs.getTabAt(1).view);
        idleFor(500);
        return menu;
    }

    /** Scrolls the list on screen to the row showing this text and taps it. */
    private void tapInList(Activity activity, RecyclerView list, String text) {
        // The condition is checked first, so a row already on screen is tapped without scrolling.
        // Otherwise positions 0, 1, 2 and so on are scrolled to in turn, with a 100 ms idle each
        // for layout. With 6 items, the assertion fails when position reaches 6.
        for (int position = 0; viewWithText(list, text) == null; position++) {
            assertTrue("no " + text + " in the list", position < list.getAdapter().getItemCount());
            list.scrollToPosition(position);
            idleFor(100);
        }
        tapText(activity, list, text);
    }

    /**
     * Texts come from the decor view, so anything in the window counts, not only the content
     * layout.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void offersTabShowsTheCategoriesAndACategoryItsOffers() {
        MenuActivity menu = offersTab();
        RecyclerView categories = menu.findViewById(R.id.recyclerView);
        // containsAll ignores order and extra entries, so more categories on screen do not fail
        // this check.
        assertTrue(texts(categories).containsAll(asList("Internet", "Minutes", "SMS", "International calls", "Meti")));
        tapInList(menu, categories, "Internet");
        TemplateActivity internet = SignIn.follow(menu, TemplateActivity.class);
        // The list may still be empty when the screen starts, so the test waits for one known row
        // before checking the rest.
        waitFor(() -> shown(internet).contains("Internet 500 MB"));
        assertTrue(shown(internet).containsAll(asList("Internet 500 MB", "Internet 1 GB", "Daily internet")));

        // The first "Buy" found is tapped. The popup title then confirms that it belongs to
        // Internet 500 MB.
        tapText(internet, "Buy");
        PopupActivity popup = SignIn.follow(internet, PopupActivity.class);
        assertEquals("Internet 500 MB", ((TextView) popup.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tariffsAndServicesListFromTheStandInAndTheirButtonsOpenThePopup() {
        MenuActivity menu = offersTab();
        RecyclerView categories = menu.findViewById(R.id.recyclerView);
        tapInList(menu, categories, "Tariffs");
        TemplateActivity tariffs = SignIn.follow(menu, TemplateActivity.class);
        waitFor(() -> shown(tariffs).contains("Smart M"));
        assertTrue(shown(tariffs).containsAll(asList("Smart S", "Turn off package", "Smart M", "Buy package")));
        tapText(tariffs, "Buy package");
        PopupActivity tariffPopup = SignIn.follow(tariffs, PopupActivity.class);
        assertEquals("Smart M", ((TextView) tariffPopup.findViewById(R.id.title)).getText().toString());
        // The popup and the tariffs screen end, and the menu comes back to the front, so that the
        // next tap and follow act on the menu again.
        SignIn.end(tariffPopup);
        tariffs.finish();
        SignIn.back(tariffs, menu);

        tapInList(menu, categories, "Services");
        HLRServicesActivity services = SignIn.follow(menu, HLRServicesActivity.class);
        waitFor(() -> shown(services).contains("Missed call alert"));
        assertTrue(shown(services).containsAll(asList("Caller ID", "International call barring")));
        // The test climbs from the label to its ExpandableToggleLayout so that switchButton is
        // looked up in this service's row. Otherwise findViewById could return the switch of
        // another row.
        View missedCalls = viewWithText(services.getWindow().getDecorView(), "Missed call alert");
        while (!(missedCalls instanceof ExpandableToggleLayout)) missedCalls = (View) missedCalls.getParent();
        SignIn.tap(services, missedCalls.findViewById(R.id.switchButton));
        idleFor(300);
        // The switch tap shows a confirmation dialog. Its positive option is what leads on to the
        // popup.
        SignIn.tap(services, ShadowDialog.getLatestDialog().findViewById(R.id.positiveOptionTextView));
        PopupActivity servicePopup = SignIn.follow(services, PopupActivity.class);
        assertEquals("Missed call alert", ((TextView) servicePopup.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theOffersLinkOpensThatOffer() {
        MenuActivity menu = dashboard();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobileapp.example/offers/150"));
        // setClass makes the link explicit to SplashScreenActivity while keeping the ACTION_VIEW
        // data that the splash reads.
        link.setClass(app, SplashScreenActivity.class);
        SplashScreenActivity splash = start(SplashScreenActivity.class, link);
        // The idle gives the splash time to start its next activity before getNextStartedActivity
        // is read.
        idleFor(2500);
        Intent toMenu = shadowOf(splash).getNextStartedActivity();
        // FLAG_ACTIVITY_REORDER_TO_FRONT: the running menu comes to the front with the new intent
        ActivityController<?> running = ReflectionHelpers.getField(shadowOf(menu), "controller");
        // newIntent delivers the intent to this same menu instance, which then opens the offer
        // that SignIn.follow picks up.
        running.newIntent(toMenu);
        TemplateActivity offer = SignIn.follow(menu, TemplateActivity.class);
        // Both bucket prices appear only once the offer has loaded. After that, the title is
        // checked.
        waitFor(() -> shown(offer).containsAll(asList("10.00 ₾", "20.00 ₾")));
        assertEquals("Meti", ((TextView) offer.findViewById(R.id.title)).getText().toString());
    }
}
