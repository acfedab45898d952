/*
 * Signs in, opens the list of linked numbers from the toolbar's phone number, and runs three flows
 * on it: switching the dashboard to a linked number, adding a number once its SMS code is
 * confirmed, and deleting one after a Yes/No dialog. Every test starts from signedIn() and reaches
 * the list through accounts(), so the list has already loaded when the test's own steps begin. The
 * SMS code is read from the backend, not typed from a fixed value.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.multi_account.add_account.AddAccountActivity;
import com.telrira.mygeocell.activities.multi_account.my_accounts.MyAccountsListActivity;
import com.telrira.mygeocell.activities.multi_account.verify.VerifyAddAccountActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;

/** Job 12: the other numbers linked to the signed-in one. */
public class LinkedNumbersTest extends BuyTestBase {

    /**
     * Taps the number in the toolbar, then waits until the second linked number is on screen, so
     * callers assert on a loaded list and not a half-drawn one.
     */
    private MyAccountsListActivity accounts(MenuActivity menu) {
        SignIn.tap(menu, menu.findViewById(R.id.phone_number_container));
        MyAccountsListActivity accounts = follow(menu, MyAccountsListActivity.class);
        waitForText(accounts, "577000111");
        return accounts;
    }

    @Test
    public void aLinkedNumberIsChosen_theDashboardThenAsksForThatAccount() {
        MenuActivity menu = signedIn();
        MyAccountsListActivity accounts = accounts(menu);
        assertTrue(shows(root(accounts), "Linked numbers", "555123456", "577000111", "Add number"));
        tap(accounts, "577000111");
        // Choosing a number closes the list, and the back step to the menu is taken only once the
        // list is finishing.
        waitFor(accounts::isFinishing);
        SignIn.back(accounts, menu);
        waitForText(menu, "3,20₾");
        assertTrue(shows(fragmentView(menu, BalanceFragment.class), "Smart M", "Tariff", "Active"));
        // The toolbar groups the nine digits 3-2-2-2, so 577000111 is shown as 577 00 01 11.
        assertEquals("577 00 01 11", ((TextView) menu.findViewById(R.id.main_toolbar).findViewById(R.id.phone_number)).getText().toString());
    }

    @Test
    public void aNumberIsAddedWithTheSmsCode_aWrongCodeIsRefused() {
        MenuActivity menu = signedIn();
        MyAccountsListActivity accounts = accounts(menu);
        tap(accounts, "Add number");
        AddAccountActivity add = follow(accounts, AddAccountActivity.class);
        type(add, R.id.phone_number_edit_text, "599888777");
        SignIn.tap(add, add.findViewById(R.id.enter_button));
        VerifyAddAccountActivity verify = follow(add, VerifyAddAccountActivity.class);
        // The hint masks the typed number, keeping only its first digit and its last three.
        waitForText(verify, "Enter the code sent by SMS to 5******777");
        String code = backend.lastSmsCode("599888777");
        // This picks a code that cannot match: if the real code is 000000 the test types 111111,
        // otherwise it types 000000.
        type(verify, R.id.hidden_edit_text, code.equals("000000") ? "111111" : "000000");
        tap(verify, "Confirm");
        waitForDialogText("Wrong SMS code");
        tapInDialog(verify, "OK");
        type(verify, R.id.hidden_edit_text, code);
        tap(verify, "Confirm");
        // A correct code closes the verify screen and then the add screen, which returns to the
        // list that then shows the new number.
        finished(verify, add);
        finished(add, accounts);
        waitForText(accounts, "599888777");
        assertTrue(shows(root(accounts), "555123456", "577000111", "599888777", "Add number"));
    }

    @Test
    public void aLinkedNumberIsDeletedAfterConfirmation() {
        MenuActivity menu = signedIn();
        MyAccountsListActivity accounts = accounts(menu);
        SignIn.tap(accounts, idBeside(accounts, "577000111", R.id.delete_image_view));
        // Answering No must leave the row in place.
        tapInDialog(accounts, "No");
        assertTrue(find(root(accounts), "577000111") != null);
        SignIn.tap(accounts, idBeside(accounts, "577000111", R.id.delete_image_view));
        tapInDialog(accounts, "Yes");
        waitFor(() -> find(root(accounts), "577000111") == null);
        // The list is checked again after a pull to refresh, so the number must still be gone once
        // the list is reloaded.
        pullToRefresh(accounts, root(accounts));
        waitForText(accounts, "555123456");
        assertTrue(shows(root(accounts), "Linked numbers", "555123456", "Add number"));
    }
}
