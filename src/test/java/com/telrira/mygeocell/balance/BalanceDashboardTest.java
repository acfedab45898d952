/*
 * Checks the balance dashboard against the backend's data. The tests cover the balance, status and
 * rows after sign-in, the detailed balance list, pull-to-refresh with the cache reset, switching
 * to a fixed-line account, the offline error page with its retry, and the error page after the
 * backend restarts. Every test starts from dashboard(). Rows are read through the base class,
 * which walks the three row containers top to bottom and skips any container that is hidden or
 * absent.
 */
package com.telrira.mygeocell.balance;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BalanceListActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.activities.multi_account.add_account.AddAccountActivity;
import com.telrira.mygeocell.activities.multi_account.my_accounts.MyAccountsListActivity;
import com.telrira.mygeocell.activities.multi_account.verify.VerifyAddAccountActivity;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 4: the balance dashboard. */
public class BalanceDashboardTest extends BalanceTestBase {

    @Test
    public void balancePageShowsTheStandInsStateAndTheDetailedList() {
        MenuActivity menu = dashboard();
        // The balance uses a comma and no space before the sign, while row amounts such as 150.00
        // ₾ use a point and a space; both are matched exactly.
        assertEquals("25,50₾", ((TextView) menu.findViewById(R.id.balance)).getText().toString());
        assertEquals("Active", ((TextView) menu.findViewById(R.id.number_status)).getText().toString());
        // A row's texts come in layout order: amount, title, status. A row without an amount, such
        // as SMS, gives only two entries.
        assertEquals(asList("640 MB", "Internet", "Active"), texts(row(menu, "Internet")));
        assertEquals(asList("37 min", "Minutes", "Active"), texts(row(menu, "Minutes")));
        assertEquals(asList("SMS", "Not active"), texts(row(menu, "SMS")));
        assertEquals(asList("2100 MB", "Meti", "Active"), texts(row(menu, "Meti")));
        assertEquals(asList("Off", "Roaming", "Not active"), texts(row(menu, "Roaming")));
        assertEquals(asList("150.00 ₾", "Installment"), texts(row(menu, "Installment")));
        assertEquals(asList("Smart S", "Tariff", "Active"), texts(row(menu, "Tariff")));

        SignIn.tap(menu, menu.findViewById(R.id.detailedBalance));
        // opened waits for the started intent of this class, skipping others such as the pop-up
        // banner, and pauses the menu before the start and stops it after.
        BalanceListActivity list = opened(menu, BalanceListActivity.class);
        List<String> shown = texts(list.getWindow().getDecorView());
        // The whole list of shown texts is the failure message, so a miss prints everything on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(asList("Main balance", "Bonus balance")));
    }

    @Test
    public void pullToRefreshAsksAgainWithResetCacheAndReplacesTheRows() {
        MenuActivity menu = dashboard();
        // The load made while signing in must not have reset the cache; only the pull does.
        assertFalse(backend.lastBatchResetCache());
        List<List<String>> before = rowTexts(menu);

        pullDown(menu);
        // Both conditions must hold: the refresh asked with the cache reset, and rows are back.
        // The idle after that lets the remaining work finish before the rows are compared with the
        // earlier ones.
        waitFor(() -> backend.lastBatchResetCache() && rows(menu).size() > 0);
        idleFor(1000);
        assertEquals(before, rowTexts(menu));
    }

    @Test
    public void aFixedLineAccountShowsItsOwnRows() {
        MenuActivity menu = dashboard();
        SignIn.tap(menu, menu.findViewById(R.id.phone_number_container));
        MyAccountsListActivity accounts = SignIn.follow(menu, MyAccountsListActivity.class);
        waitFor(() -> viewWithText(accounts.getWindow().getDecorView(), "Add number") != null);
        tapText(accounts, "Add number");
        AddAccountActivity add = SignIn.follow(accounts, AddAccountActivity.class);
        ((EditText) add.findViewById(R.id.phone_number_edit_text)).setText("322110110");
        SignIn.tap(add, add.findViewById(R.id.enter_button));
        // the fixed line has two contact numbers: the app asks which one gets the code
        waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("AccountNumberListBottomSheetFragment") != null);
        // The bottom sheet's dialog is sized to the screen by laidOut before the contact number is
        // searched for and tapped.
        tapText(add, laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "555123456");
        VerifyAddAccountActivity verify = opened(add, VerifyAddAccountActivity.class);
        ((EditText) verify.findViewById(R.id.hidden_edit_text)).setText(backend.lastSmsCode("555123456"));
        SignIn.tap(verify, verify.findViewById(R.id.confirm_button));
        waitFor(verify::isFinishing);
        // The verify screen's OK result is handed to the add screen by hand, which then finishes
        // itself, as the next assertion checks.
        shadowOf(add).receiveResult(verify.getIntent(), Activity.RESULT_OK, null);
        SignIn.back(verify, add);
        assertTrue(add.isFinishing());
        SignIn.back(add, accounts);
        // The add screen's OK result goes to the account list, which then shows the new fixed
        // line.
        shadowOf(accounts).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> viewWithText(accounts.getWindow().getDecorView(), "322110110") != null);

        tapText(accounts, "322110110");
        SignIn.back(accounts, menu);
        // The fixed line has three rows of its own in place of the mobile number's rows.
        waitFor(() -> rows(menu).size() == 3);
        assertEquals(asList(asList("Fibre 100 Mbit/s", "Optical internet", "Active"), asList("Home phone", "Not active"),
                asList("IPTV basic", "IP TV", "Active")), rowTexts(menu));
        // The balance switches to the fixed line's 15,00₾.
        assertEquals("15,00₾", ((TextView) menu.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndItsRetryLoadsThePage() {
        MenuActivity menu = dashboard();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved, then removed. Going to settings and back to the balance
        // page makes the page load while offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SignIn.openMenuItem(menu, MenuHelper.SETTINGS);
        SignIn.openMenuItem(menu, MenuHelper.BALANCE);
        // The reset button only exists on the error page.
        waitFor(() -> menu.findViewById(R.id.resetButton) != null);
        assertEquals(app.getString(R.string.no_internet), ((TextView) menu.findViewById(R.id.descriptionTextView)).getText().toString());

        // The saved network is restored before the retry, so the reset reloads the page for real.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        SignIn.tap(menu, menu.findViewById(R.id.resetButton));
        waitFor(() -> rows(menu).size() > 0);
        assertEquals(asList("640 MB", "Internet", "Active"), texts(row(menu, "Internet")));
    }

    @Test
    public void anUnknownSessionShowsTheStandInsMessageAndTheErrorPage() throws Exception {
        MenuActivity menu = dashboard();
        // After restartBackend, the next load must fail with the session-expired toast and the
        // generic error text, not the no-internet one.
        restartBackend();

        pullDown(menu);
        waitFor(() -> menu.findViewById(R.id.resetButton) != null);
        assertEquals("Your session has expired, please sign in again", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.error_occurred), ((TextView) menu.findViewById(R.id.descriptionTextView)).getText().toString());
    }
}
