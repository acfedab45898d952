/*
 * Checks the company TIN screen that the balance page of the linked number 577000111 opens.
 * switchToTheCompanyNumber chooses that number from the account list and catches the screen with
 * opened. asksAgain empties the started list, reloads with the cache reset, and reports whether
 * the screen started again. A registered TIN or Don't remind stops the question. An empty TIN is
 * refused with a dialog, and skipping lets the next load ask again.
 */
package com.telrira.mygeocell.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ConfirmCompanyActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.multi_account.my_accounts.MyAccountsListActivity;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the company tax ID screen, opened when GET_GSM_INFO asks for it (the linked number 577000111 does). */
public class CompanyTinTest extends BalanceTestBase {

    /** Chooses the linked company number; its balance page asks for the company's TIN. */
    private ConfirmCompanyActivity switchToTheCompanyNumber(MenuActivity menu) {
        // The own number's page must not ask for a TIN; the call also empties the started list, so
        // only the switch's start is caught next.
        assertFalse(started(ConfirmCompanyActivity.class));
        SignIn.tap(menu, menu.findViewById(R.id.phone_number_container));
        MyAccountsListActivity accounts = SignIn.follow(menu, MyAccountsListActivity.class);
        waitFor(() -> viewWithText(accounts.getWindow().getDecorView(), "577000111") != null);
        // Choosing the number in the list and going back makes the dashboard load that number's
        // page.
        tapText(accounts, "577000111");
        SignIn.back(accounts, menu);
        return opened(menu, ConfirmCompanyActivity.class);
    }

    /** Reloads the balance page and tells whether it asked for the TIN again. */
    private boolean asksAgain(MenuActivity menu) {
        // The result is ignored; the call only clears earlier starts.
        started(ConfirmCompanyActivity.class);
        pullDown(menu);
        // The reset-cache load must be back with rows before the started list is checked.
        waitFor(() -> backend.lastBatchResetCache() && !rows(menu).isEmpty());
        return started(ConfirmCompanyActivity.class);
    }

    @Test
    public void aRegisteredTinStopsTheQuestion() {
        MenuActivity menu = dashboard();
        ConfirmCompanyActivity company = switchToTheCompanyNumber(menu);
        ((EditText) company.findViewById(R.id.identification_number_edit_text)).setText("204567891");
        SignIn.tap(company, company.findViewById(R.id.confirmButton));
        waitFor(company::isFinishing);
        SignIn.back(company, menu);
        assertFalse(asksAgain(menu));
    }

    @Test
    public void doNotRemindStopsTheQuestion() {
        MenuActivity menu = dashboard();
        ConfirmCompanyActivity company = switchToTheCompanyNumber(menu);
        SignIn.tap(company, company.findViewById(R.id.dontRemindButton));
        waitFor(company::isFinishing);
        SignIn.back(company, menu);
        assertFalse(asksAgain(menu));
    }

    @Test
    public void anEmptyTinIsRefusedAndSkipAsksAgainNextTime() {
        MenuActivity menu = dashboard();
        ConfirmCompanyActivity company = switchToTheCompanyNumber(menu);
        // Confirm is tapped with the field left empty.
        SignIn.tap(company, company.findViewById(R.id.confirmButton));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(company.getString(R.string.wrong_company_id)));
        // The refusal leaves the screen open, showing the wrong-ID dialog.
        assertFalse(company.isFinishing());

        SignIn.tap(company, company.findViewById(R.id.skipButton));
        // Skip finishes the screen at once, with no wait, unlike confirm.
        assertTrue(company.isFinishing());
        SignIn.back(company, menu);
        // Skip only closes the screen, so the next load asks for the TIN again.
        assertTrue(asksAgain(menu));
    }
}
