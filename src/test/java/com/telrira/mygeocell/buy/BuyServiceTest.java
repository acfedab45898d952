/*
 * Buys, activates and deactivates services by tapping through the popup wizard that an offer's
 * button opens. Each test opens a category with openOffers, taps the button beside an offer's text
 * and follows into PopupActivity. It then answers the wizard's steps in order, such as how to pay,
 * for whom, and renewable or one time, and waits for the outcome text. Some tests return to the
 * menu and pull to refresh the balance page to see the new balance and the active service. Others
 * first switch to an account with a low balance, or set the backend's paying flag before the bank
 * page.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.payment.PaymentActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.FlexibleBucketActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

import org.junit.Test;

/** Job 7: buying, activating and deactivating a service through the popup wizard. */
public class BuyServiceTest extends BuyTestBase {

    @Test
    public void buysAnOfferFromTheBalanceAndTheDashboardShowsIt() {
        MenuActivity menu = signedIn();
        TemplateActivity offers = openOffers(menu, "SMS", TemplateActivity.class);
        tapBeside(offers, "100 SMS for 30 days", "Buy");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy for myself");
        tap(popup, "Renewable");
        waitForText(popup, "100 SMS activated");
        tap(popup, "Main page");
        // "Main page" finishes the popup itself. SignIn.back then returns to the offers, and a
        // back press returns to the menu.
        assertTrue(popup.isFinishing());
        SignIn.back(popup, offers);
        back(offers, menu);

        refreshDashboard(menu);
        // The balance read 25,50₾ after sign-in, so 24,50₾ shows that the purchase took 1,00₾.
        waitForText(menu, "24,50₾");
        // shows requires the three texts one after the other, so the new row must show its name,
        // type and Active state together.
        assertTrue(shows(fragmentView(menu, BalanceFragment.class), "100 SMS", "SMS", "Active"));
    }

    @Test
    public void buysForAFriendWhoseNumberIsTyped_anEmptyOrShortNumberIsRefused() {
        MenuActivity menu = signedIn();
        TemplateActivity offers = openOffers(menu, "Meti", TemplateActivity.class);
        tapBeside(offers, "20.00 ₾", "Buy package");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy with balance");
        tap(popup, "Buy for a friend");
        CBorderedTextInputLayout number = popup.findViewById(R.id.input_layout_phone_number);
        // An empty number and a five-digit one must each leave the same error on the number field
        // after the dialog is confirmed.
        for (String refused : new String[]{"", "55512"}) {
            type(popup, R.id.phone_number_edit_text, refused);
            tap(popup, "Activate");
            tapInDialog(popup, "Yes");
            assertEquals("Please enter a valid phone number", String.valueOf(number.getError()));
        }
        // A nine-digit number passes, and the wizard moves on to the renewal choice.
        type(popup, R.id.phone_number_edit_text, "599888777");
        tap(popup, "Activate");
        tapInDialog(popup, "Yes");
        tap(popup, "One time");
        waitForText(popup, "Meti 20 activated");
    }

    @Test
    public void tooLittleBalanceOffersATopUpOrACard() {
        MenuActivity menu = signedIn();
        // The second account holds 3,20₾, which is less than the 10.00 ₾ bucket.
        switchAccount(menu, "577000111", "3,20₾");
        TemplateActivity offers = openOffers(menu, "Meti", TemplateActivity.class);
        tapBeside(offers, "10.00 ₾", "Buy package");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy with balance");
        waitForText(popup, "Your balance is 3.20 ₾, 10.00 ₾ is needed");
        // 10.00 − 3.20 = 6.80 is the shortfall the popup asks the user to top up.
        assertTrue(shows(root(popup), "Top up at least 6.80 ₾", "Top up your balance", "Buy with card"));
        tap(popup, "Top up your balance");
        waitForText(popup, "One-time top-up");
        // The top-up form shows the current account's number and a 10.0₾ amount.
        assertTrue(shows(root(popup), "577000111", "Contacts", "10.0₾"));
    }

    @Test
    public void tooLittleBalance_theCardPaysTheMetiBucketOnTheBankPage() {
        MenuActivity menu = signedIn();
        switchAccount(menu, "577000111", "3,20₾");
        TemplateActivity offers = openOffers(menu, "Meti", TemplateActivity.class);
        tapBeside(offers, "10.00 ₾", "Buy package");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy with balance");
        tap(popup, "Buy with card");
        tap(popup, "Buy for myself");
        tap(popup, "One time");
        // Without this flag the card payment ends declined, as aDeclinedCardPaymentShowsTheFailure
        // in CardsTest shows.
        backend.setPaying(true);
        PaymentActivity bank = follow(popup, PaymentActivity.class);
        assertTrue(openBankPage(bank).endsWith("/success"));
        tap(bank, "Finish");
        // The bank screen finishes first and hands its result to the popup. The popup then
        // finishes into the offers screen, in stack order.
        finished(bank, popup);
        finished(popup, offers);
        back(offers, menu);
        refreshDashboard(menu);
        waitFor(() -> shows(fragmentView(menu, BalanceFragment.class), "3072 MB", "Meti", "Active"));
        // The bucket was paid by card, so the balance stays at 3,20₾.
        assertTrue(shows(fragmentView(menu, BalanceFragment.class), "3,20₾"));
    }

    @Test
    public void aConflictingServiceIsOfferedForTurningOff() {
        MenuActivity menu = signedIn();
        TemplateActivity offers = openOffers(menu, "Internet", TemplateActivity.class);
        tapBeside(offers, "Internet 500 MB", "Buy");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy for myself");
        // Internet 1 GB blocks the new offer. The popup lists it with its price and a button to
        // turn it off.
        waitForText(popup, "To activate Internet 500 MB, first turn off this service");
        assertTrue(shows(root(popup), "Internet 1 GB", "5.00 ₾", "1 GB for 30 days", "Turn off package"));
        tap(popup, "Turn off package");
        tapInDialog(popup, "Yes");
        waitForText(popup, "Internet 1 GB deactivated");
    }

    @Test
    public void theFlexibleBucketActivatesTheChosenCircles() {
        MenuActivity menu = signedIn();
        FlexibleBucketActivity bucket = openOffers(menu, "Build a bucket", FlexibleBucketActivity.class);
        // The screen asks for at least two packages. The test chooses the 1 GB circle, the second
        // child of the linear container and the 100 minutes circle.
        waitForText(bucket, "Choose at least 2 packages");
        tap(bucket, "1 GB - ");
        SignIn.tap(bucket, ((ViewGroup) bucket.findViewById(R.id.linear)).getChildAt(1));
        tap(bucket, "100 minutes - ");
        tap(bucket, "Buy");
        PopupActivity popup = follow(bucket, PopupActivity.class);
        // Each chosen package gets its own activation line in the popup.
        waitForText(popup, "1 GB activated");
        assertTrue(shows(root(popup), "100 minutes", "100 minutes activated"));
    }

    @Test
    public void theToggleDeactivatesAService() {
        MenuActivity menu = signedIn();
        HLRServicesActivity services = openOffers(menu, "Services", HLRServicesActivity.class);
        SwitchCompat toggle = viewBeside(services, "Caller ID", SwitchCompat.class);
        // Caller ID starts switched on, so the tap turns it off. The dialog's Yes then opens the
        // popup.
        assertTrue(toggle.isChecked());
        SignIn.tap(services, toggle);
        tapInDialog(services, "Yes");
        PopupActivity popup = follow(services, PopupActivity.class);
        waitForText(popup, "Caller ID deactivated");
    }
}
