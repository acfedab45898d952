/*
 * Exercises the saved payment cards on the dashboard's payments item: the list, choosing a
 * default, deleting with confirmation, adding a card through the bank page, and buying an offer
 * with a saved card. cards() opens the payments screen and waits for the list to load. isDefault
 * tells which card row shows the star. Tests that expect a successful payment set the backend's
 * paying flag first. The last test leaves it unset and expects a declined payment.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedActivity;
import com.telrira.mygeocell.activities.cards.list.CardListFragment;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.activities.payment.PaymentActivity;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;

import org.junit.Test;

/** Job 9: the saved payment cards. */
public class CardsTest extends BuyTestBase {

    private MenuActivity cards() {
        MenuActivity menu = signedIn();
        SignIn.openMenuItem(menu, MenuHelper.PAYMENTS);
        // Waiting for a card number makes sure the list itself has loaded, not only the screen.
        waitForText(menu, "**** **** **** 1881");
        return menu;
    }

    private boolean isDefault(MenuActivity menu, String card) {
        // idBeside climbs from the card's text to the smallest view holding a star_image_view,
        // which is that card's own row. The star's visibility marks the default card.
        return idBeside(menu, card, R.id.star_image_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theSavedCardsAreListed_oneIsMadeDefault_oneIsDeletedAfterConfirmation() {
        MenuActivity menu = cards();
        assertTrue(shows(root(menu), "Saved payment cards", "**** **** **** 4242", "**** **** **** 1881", "New payment card", "Add card"));
        assertTrue(isDefault(menu, "**** **** **** 4242"));

        // Tapping a card row makes it the default, so the star moves to it and leaves 4242.
        tap(menu, "**** **** **** 1881");
        waitFor(() -> isDefault(menu, "**** **** **** 1881"));
        assertFalse(isDefault(menu, "**** **** **** 4242"));

        // The edit control is tapped first, and after a 200 ms idle the delete icon beside the
        // 4242 card is used.
        SignIn.tap(menu, menu.findViewById(R.id.edit_wrapper));
        idleFor(200);
        SignIn.tap(menu, idBeside(menu, "**** **** **** 4242", R.id.delete_image_view));
        // The first attempt is refused with No and the second is confirmed with Yes, so both
        // answers of the dialog are covered.
        tapInDialog(menu, "No");
        SignIn.tap(menu, idBeside(menu, "**** **** **** 4242", R.id.delete_image_view));
        tapInDialog(menu, "Yes");
        waitFor(() -> find(root(menu), "**** **** **** 4242") == null);

        // A reload of the list must keep both the new default and the deletion.
        pullToRefresh(menu, fragmentView(menu, CardListFragment.class));
        idleFor(500);
        waitForText(menu, "**** **** **** 1881");
        assertTrue(isDefault(menu, "**** **** **** 1881"));
        assertTrue(find(root(menu), "**** **** **** 4242") == null);
    }

    @Test
    public void aCardIsAddedThroughThePaymentPage() {
        MenuActivity menu = cards();
        backend.setPaying(true);
        tap(menu, "Add card");
        PaymentActivity bank = follow(menu, PaymentActivity.class);
        assertTrue(openBankPage(bank).endsWith("/success"));
        waitForText(bank, "Finish");
        tap(bank, "Finish");
        finished(bank, menu);
        // Two cards remain after the first test's start state, 4242 and 1881. Adding one should
        // make exactly 3 rows starting with "**** ".
        waitFor(() -> texts(fragmentView(menu, CardListFragment.class)).stream().filter(t -> t.startsWith("**** ")).count() == 3);
    }

    @Test
    public void aBundleIsBoughtWithASavedCard() {
        MenuActivity menu = signedIn();
        backend.setPaying(true);
        TemplateActivity offers = openOffers(menu, "Internet", TemplateActivity.class);
        tapBeside(offers, "Daily internet", "Buy");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy with card");
        // The saved 4242 card is offered directly. Buy pays with it after the Yes confirmation.
        waitForText(popup, "**** **** **** 4242");
        tap(popup, "Buy");
        tapInDialog(popup, "Yes");
        waitForText(popup, "Payment completed");
        tap(popup, "Main page");
        finished(popup, offers);
        back(offers, menu);
        // Back on the menu, the balance fragment's Internet entry opens the detailed balance,
        // where the bought bundle lists its 2048 MB.
        tap(menu, fragmentView(menu, BalanceFragment.class), "Internet");
        BalanceDetailedActivity active = follow(menu, BalanceDetailedActivity.class);
        waitForText(active, "Daily internet");
        assertTrue(shows(root(active), "Daily internet", "2048 MB"));
    }

    @Test
    public void aDeclinedCardPaymentShowsTheFailure() {
        MenuActivity menu = signedIn();
        TemplateActivity offers = openOffers(menu, "Internet", TemplateActivity.class);
        tapBeside(offers, "Daily internet", "Buy");
        PopupActivity popup = follow(offers, PopupActivity.class);
        tap(popup, "Buy with card");
        tap(popup, "Buy");
        tapInDialog(popup, "Yes");
        waitForText(popup, "Payment declined");
    }
}
