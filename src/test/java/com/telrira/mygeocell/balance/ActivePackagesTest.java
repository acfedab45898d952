/*
 * Checks that tapping each balance row opens the screen for that kind of package, showing the
 * expected texts, and that turning a package off removes it from its detail list and, after a
 * refresh, from the dashboard. The helper opens does tap, follow, wait and back in that order, so
 * each call begins and ends on the same dashboard, and the next call can tap that dashboard's rows
 * again. Each test starts from dashboard(), which signs in and waits for the rows to show. The
 * base class ends every activity a test opens.
 */
package com.telrira.mygeocell.balance;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.TurnOffPeriodicActivity;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity;
import com.telrira.mygeocell.activities.installment.InstallmentActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.GeneralTemplateActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;
import com.telrira.mygeocell.templates_package.activities.TariffActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: each balance row opens the screen of its packages; a package is turned off from there. */
public class ActivePackagesTest extends BalanceTestBase {

    /** Taps the row, checks the screen it opens and what that screen lists, and comes back. */
    private void opens(MenuActivity menu, String row, Class<? extends Activity> screen, String... listed) {
        // row throws an AssertionError when no visible row shows this title, so a missing row
        // fails here, before any tap.
        SignIn.tap(menu, row(menu, row));
        Activity opened = SignIn.follow(menu, screen);
        // Holds once every listed text appears somewhere in the opened window, in any order and
        // among any other texts; with nothing listed it holds at once.
        waitFor(() -> texts(opened.getWindow().getDecorView()).containsAll(asList(listed)));
        // Going back returns to the menu, which the next opens call taps again.
        SignIn.back(opened, menu);
    }

    @Test
    public void eachBalanceRowOpensItsScreen() {
        MenuActivity menu = dashboard();
        opens(menu, "Internet", BalanceDetailedActivity.class, "Internet 1 GB", "640 MB", "18 days left");
        opens(menu, "Minutes", BalanceDetailedActivity.class, "100 minutes", "37 min");
        opens(menu, "Meti", BucketMetiActivity.class, "Meti 10", "2100 MB");
        opens(menu, "Installment", InstallmentActivity.class, "INS-2024-0117");
        opens(menu, "Roaming", RoamingActivity.class, "Choose a country");
        opens(menu, "Tariff", TariffActivity.class, "Smart S", "Smart M");
        opens(menu, "Services", HLRServicesActivity.class, "Caller ID", "Missed call alert");
        opens(menu, "Other numbers", GeneralTemplateActivity.class, "577000111", "3.20 ₾");
        opens(menu, "Automatic refill", GetDirectDebitServicesActivity.class, "Monthly refill");
        // rows with nothing active open the offers of their kind
        opens(menu, "Special offers", GeneralTemplateActivity.class, "Weekend internet", "Buy");
        opens(menu, "Cosmo", GeneralTemplateActivity.class, "Cosmo 5 GB", "Buy");
        opens(menu, "Unlimited packages", GeneralTemplateActivity.class, "Unlimited YouTube", "Buy");
    }

    @Test
    public void turningAPackageOffRemovesIt() {
        MenuActivity menu = dashboard();
        SignIn.tap(menu, row(menu, "Internet"));
        BalanceDetailedActivity internet = SignIn.follow(menu, BalanceDetailedActivity.class);
        // Exactly one child means the single Internet package is listed, the one this test turns
        // off.
        waitFor(() -> ((ViewGroup) internet.findViewById(R.id.children)).getChildCount() == 1);
        SignIn.tap(internet, ((ViewGroup) internet.findViewById(R.id.children)).getChildAt(0));
        TurnOffPeriodicActivity details = SignIn.follow(internet, TurnOffPeriodicActivity.class);
        // tapText asserts at once that the text is on screen and does not wait, so queued work
        // gets 500 ms to run first.
        idleFor(500);
        tapText(details, "Turn off package");
        idleFor(300);
        // The confirmation is a dialog, not an activity, so its positive option is found through
        // the latest dialog after the 300 ms idle lets it show.
        SignIn.tap(details, ShadowDialog.getLatestDialog().findViewById(R.id.positiveOptionTextView));
        PopupActivity popup = SignIn.follow(details, PopupActivity.class);
        waitFor(() -> texts(popup.getWindow().getDecorView()).contains("Internet 1 GB deactivated"));
        tapText(popup, "Main page");
        // Main page finishes the result pop-up; the test then walks back through the details
        // screen to the Internet list.
        assertTrue(popup.isFinishing());
        SignIn.back(popup, details);
        details.finish();
        SignIn.back(details, internet);

        // Refreshes the list through the listener that a completed pull calls, then waits for the
        // package list to empty.
        pullDown(internet.findViewById(R.id.swipe));
        waitFor(() -> ((ViewGroup) internet.findViewById(R.id.children)).getChildCount() == 0);
        assertFalse(texts(internet.getWindow().getDecorView()).contains("Internet 1 GB"));
        internet.finish();
        SignIn.back(internet, menu);
        pullDown(menu);
        // After the dashboard refresh, the Internet row has no amount, only its title and Not
        // active.
        waitFor(() -> rowTexts(menu).contains(asList("Internet", "Not active")));
    }
}
