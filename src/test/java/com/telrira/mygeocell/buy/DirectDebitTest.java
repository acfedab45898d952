/*
 * Tests automatic refills reached through the "Automatic refill" offer category. It opens a list
 * screen that shows the paying card and the existing refills, with rows that repeat a title to
 * create fixed monthly, balance limit and Meti bucket refills. Forms are filled by typing, then
 * saved through a confirmation dialog and an answer dialog; after that the form finishes and the
 * list must show the new or changed entry. Invalid input leaves the form open, with errors on its
 * fields or a message in a dialog. Every test calls directDebits first, which stores the list
 * screen in the list field that the helpers return to.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.direct_debit.AddOrViewCreditCardActivity;
import com.telrira.mygeocell.activities.direct_debit.BalanceLimitControlActivity;
import com.telrira.mygeocell.activities.direct_debit.BankPageWithGetUrlActivity;
import com.telrira.mygeocell.activities.direct_debit.BucketMetiDebitActivity;
import com.telrira.mygeocell.activities.direct_debit.FixedAmountActivity;
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Job 10: automatic refills (direct debit). */
public class DirectDebitTest extends BuyTestBase {

    /**
     * This field is set by directDebits, so save and metiRefillWithABucket work only after that
     * call.
     */
    private GetDirectDebitServicesActivity list;

    private GetDirectDebitServicesActivity directDebits() {
        MenuActivity menu = signedIn();
        list = openOffers(menu, "Automatic refill", GetDirectDebitServicesActivity.class);
        // The card row appears once the list has loaded its data.
        waitForText(list, "Card **** **** **** 4242");
        return list;
    }

    /** Save, confirm, acknowledge the answer: the screen closes and the list below reloads. */
    private void save(Activity form) {
        // Save asks for confirmation with Yes, then shows the answer with OK. Only after that does
        // the form finish, and back brings the list to the front again.
        tap(form, "Save");
        tapInDialog(form, "Yes");
        tapInDialog(form, "OK");
        waitFor(form::isFinishing);
        back(form, list);
    }

    private String error(Activity form, int layout) {
        // String.valueOf turns a null error into "null", so assertEquals reports a mismatch
        // instead of throwing.
        return String.valueOf(((CBorderedTextInputLayout) form.findViewById(layout)).getError());
    }

    @Test
    public void aFixedPeriodicRefillIsEditedAndOneCreated() {
        directDebits();
        // Tapping an existing refill opens its form for editing. Only the amount changes here,
        // from 10 to 15.
        tap(list, "Top up with 10 GEL on day 5 of every month");
        FixedAmountActivity edit = follow(list, FixedAmountActivity.class);
        type(edit, R.id.amountEditText, "15");
        save(edit);
        waitForText(list, "Top up with 15 GEL on day 5 of every month");

        // tapLast picks the last "Monthly refill", which is the create row below the list rather
        // than an entry that repeats the title.
        tapLast(list, "Monthly refill");
        FixedAmountActivity create = follow(list, FixedAmountActivity.class);
        type(create, R.id.phoneNumberEditText, "577000111");
        type(create, R.id.everyMonthEditText, "20");
        type(create, R.id.amountEditText, "5");
        save(create);
        waitForText(list, "Top up with 5 GEL on day 20 of every month");
    }

    @Test
    public void aWrongDayAnEmptyAmountOrANumberNotOfAMobileIsRefused() {
        directDebits();
        tapLast(list, "Monthly refill");
        FixedAmountActivity create = follow(list, FixedAmountActivity.class);
        // A seven-digit number and day 32 each get a field error. The untouched amount sets the
        // layout's isError field, which is read by reflection because no message is checked.
        type(create, R.id.phoneNumberEditText, "5551234");
        type(create, R.id.everyMonthEditText, "32");
        tap(create, "Save");
        tapInDialog(create, "Yes");
        assertEquals("Wrong number format", error(create, R.id.phoneNumberInputLayout));
        assertEquals("Please choose a correct date", error(create, R.id.everyMonthInputLayout));
        assertTrue(ReflectionHelpers.<Boolean>getField(create.findViewById(R.id.amountInputLayout), "isError"));

        // With every field valid, the form is sent. The answer dialog refuses the number, so the
        // form stays open.
        type(create, R.id.phoneNumberEditText, "322110110");
        type(create, R.id.everyMonthEditText, "20");
        type(create, R.id.amountEditText, "5");
        tap(create, "Save");
        tapInDialog(create, "Yes");
        waitForDialogText("Number 322110110 is not our subscriber");
        assertFalse(create.isFinishing());
    }

    @Test
    public void aBalanceLimitRefillIsCreated() {
        directDebits();
        tapLast(list, "Balance control");
        BalanceLimitControlActivity create = follow(list, BalanceLimitControlActivity.class);
        type(create, R.id.phoneNumberEditText, "555123456");
        type(create, R.id.bottomLimitEditText, "2");
        type(create, R.id.amountEditText, "10");
        save(create);
        // The list words the saved entry with its limit of 2 and amount of 10.
        waitForText(list, "When the balance falls below 2 GEL, top it up with 10 GEL");
    }

    @Test
    public void anAmountThatIsNotAWholeNumberIsMarkedAndNotSent() {
        directDebits();
        tapLast(list, "Monthly refill");
        FixedAmountActivity monthly = follow(list, FixedAmountActivity.class);
        type(monthly, R.id.phoneNumberEditText, "577000111");
        type(monthly, R.id.everyMonthEditText, "20");
        // 5.5 here, and 10.5 in the balance control form, must set isError on the amount layout.
        type(monthly, R.id.amountEditText, "5.5");
        tap(monthly, "Save");
        tapInDialog(monthly, "Yes");
        assertTrue(ReflectionHelpers.<Boolean>getField(monthly.findViewById(R.id.amountInputLayout), "isError"));
        // The monthly form is left without saving before the balance control form is tried.
        back(monthly, list);

        tapLast(list, "Balance control");
        BalanceLimitControlActivity limit = follow(list, BalanceLimitControlActivity.class);
        type(limit, R.id.phoneNumberEditText, "555123456");
        type(limit, R.id.bottomLimitEditText, "2");
        type(limit, R.id.amountEditText, "10.5");
        tap(limit, "Save");
        tapInDialog(limit, "Yes");
        assertTrue(ReflectionHelpers.<Boolean>getField(limit.findViewById(R.id.amountInputLayout), "isError"));
    }

    /** Opens a new Meti refill for this number and chooses the 20 GEL bucket on it. */
    private BucketMetiDebitActivity metiRefillWithABucket() {
        // Choosing a bucket finishes the bucket list, and the form then shows the chosen bucket's
        // 20.00 ₾ price.
        tapLast(list, "Meti bucket");
        BucketMetiDebitActivity create = follow(list, BucketMetiDebitActivity.class);
        type(create, R.id.phoneNumberEditText, "555123456");
        tap(create, "Choose bucket");
        BucketMetiActivity buckets = follow(create, BucketMetiActivity.class);
        tapBeside(buckets, "20.00 ₾", "Choose bucket");
        waitFor(buckets::isFinishing);
        SignIn.back(buckets, create);
        waitForText(create, "20.00 ₾");
        return create;
    }

    @Test
    public void aMetiRefillIsCreated() {
        directDebits();
        BucketMetiDebitActivity create = metiRefillWithABucket();
        save(create);
        waitForText(list, "Meti 20");
        // The new row shows its type, number and bucket, in that order.
        assertTrue(shows(root(list), "Meti bucket", "555123456", "Meti 20"));
    }

    @Test
    public void aRemovedBucketIsNotSaved() {
        directDebits();
        BucketMetiDebitActivity create = metiRefillWithABucket();
        // "Remove package" opens the bucket list again. Going back without choosing leaves no
        // bucket, so saving is refused in a dialog.
        tap(create, "Remove package");
        BucketMetiActivity buckets = follow(create, BucketMetiActivity.class);
        back(buckets, create);
        tap(create, "Save");
        tapInDialog(create, "Yes");
        waitForDialogText("Please choose a bucket");
    }

    @Test
    public void oneIsDeleted() {
        directDebits();
        tap(list, "Top up with 10 GEL on day 5 of every month");
        FixedAmountActivity edit = follow(list, FixedAmountActivity.class);
        tap(edit, "Delete");
        tapInDialog(edit, "Yes");
        waitForDialogText("Automatic refill cancelled");
        tapInDialog(edit, "OK");
        waitFor(edit::isFinishing);
        back(edit, list);
        // The deleted row must be gone while the card row is shown, which proves the list has
        // reloaded and is not just empty.
        waitFor(() -> find(root(list), "Top up with 10 GEL on day 5 of every month") == null && find(root(list), "Card **** **** **** 4242") != null);
    }

    @Test
    public void allAreCancelled_thenTheBankPageAddsANewCard() {
        directDebits();
        // Removing the card ends with "Automatic refill cancelled". The list then shows "No card
        // added" with the create rows below it.
        tap(list, "Card **** **** **** 4242");
        AddOrViewCreditCardActivity card = follow(list, AddOrViewCreditCardActivity.class);
        tap(card, "Remove card");
        tapInDialog(card, "Yes");
        waitForDialogText("Automatic refill cancelled");
        tapInDialog(card, "OK");
        waitFor(card::isFinishing);
        back(card, list);
        waitForText(list, "No card added");
        assertTrue(shows(root(list), "No card added", "Automatic refills are paid from this card", "Balance control", "Monthly refill", "Meti bucket"));

        tap(list, "No card added");
        AddOrViewCreditCardActivity add = follow(list, AddOrViewCreditCardActivity.class);
        // The flag is set before the bank page is fetched, so that the card is added successfully.
        backend.setPaying(true);
        // The submit_button view is the scope, so the tap hits that button's own "Add card" text.
        tap(add, root(add).findViewById(R.id.submit_button), "Add card");
        BankPageWithGetUrlActivity bank = follow(add, BankPageWithGetUrlActivity.class);
        assertTrue(openBankPage(bank).endsWith("/success"));
        waitForText(bank, "Payment completed");
        tap(bank, "Main page");
        finished(bank, add);
        back(add, list);
        // The pull is on the whole window. The list must then show a card row again.
        pullToRefresh(list, root(list));
        waitFor(() -> texts(root(list)).stream().anyMatch(t -> t.startsWith("Card **** ")));
    }
}
