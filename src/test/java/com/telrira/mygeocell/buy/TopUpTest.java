/*
 * Drives the top-up popup from the signed-in menu through several flows. The own number can be
 * paid on a new card through the bank page, which is either declined or paid. A typed number can
 * be paid with the saved card, the number can be filled in from the device contacts, and bad input
 * is refused. The bank-page tests keep the popup in a field, so they can check that closing the
 * bank page returns to that popup. Calling backend.setPaying(true) makes payments succeed, and the
 * unpaid test leaves it uncalled.
 */
package com.telrira.mygeocell.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.payment.PaymentActivity;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.templates_package.activities.GeneralTemplateActivity;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubs.device.ContactsProvider;

/** Job 8: topping up the own or another number. */
public class TopUpTest extends BuyTestBase {

    /**
     * Set by bankPageForOwnNumber; the bank-page tests use it to check where closing the bank page
     * lands.
     */
    private PopupActivity popup;

    /** Top up from the balance page: own number, amount, a new card on the bank page. */
    private PaymentActivity bankPageForOwnNumber(MenuActivity menu, String amount) {
        tap(menu, "Top up");
        popup = follow(menu, PopupActivity.class);
        waitForText(popup, "555123456");
        type(popup, R.id.amount_edit_text, amount);
        tap(popup, "Top up your balance");
        // The saved card showing means the card step has loaded, and the new card is chosen
        // instead of it.
        waitForText(popup, "**** **** **** 4242");
        tap(popup, "New payment card");
        // Answering No to the dialog that follows is what leads on to the bank page in this flow.
        tapInDialog(popup, "No");
        return follow(popup, PaymentActivity.class);
    }

    @Test
    public void anUnpaidBankPageShowsTheFailure() {
        MenuActivity menu = signedIn();
        PaymentActivity bank = bankPageForOwnNumber(menu, "7");
        // In this test setPaying(true) is never called, and the bank page is expected to end on an
        // address ending in /fail.
        assertTrue(openBankPage(bank).endsWith("/fail"));
        waitForText(bank, "Payment declined");
        tap(bank, "Finish");
        finished(bank, popup);
        // A decline keeps the popup open at the card step, so another card can be tried.
        assertFalse(popup.isFinishing());
        waitForText(popup, "New payment card");
    }

    @Test
    public void aPaidBankPageRaisesTheBalance() {
        MenuActivity menu = signedIn();
        PaymentActivity bank = bankPageForOwnNumber(menu, "7");
        // With payments turned on, the same bank page is expected to end on /success.
        backend.setPaying(true);
        assertTrue(openBankPage(bank).endsWith("/success"));
        waitForText(bank, "Payment completed");
        tap(bank, "Finish");
        finished(bank, popup);
        finished(popup, menu);
        // The dashboard is refreshed by hand so that the raised balance is fetched.
        refreshDashboard(menu);
        waitForText(menu, "32,50₾");
    }

    @Test
    public void topsUpATypedNumberWithASavedCard() {
        MenuActivity menu = signedIn();
        backend.setPaying(true);
        // A local popup that hides the popup field; the field is not used in this test.
        PopupActivity popup = openOffers(menu, "Top up", PopupActivity.class);
        waitForText(popup, "Contacts");
        type(popup, R.id.phone_number_edit_text, "577000111");
        type(popup, R.id.amount_edit_text, "5");
        tap(popup, "Top up your balance");
        waitForText(popup, "**** **** **** 4242");
        // The saved card is paid directly after a Yes to the dialog, with no bank page in between.
        tap(popup, "Top up");
        tapInDialog(popup, "Yes");
        waitForText(popup, "Payment completed");
        tap(popup, "Main page");
        finished(popup, menu);
        tap(menu, "Balance");
        tap(menu, "Other numbers");
        GeneralTemplateActivity others = follow(menu, GeneralTemplateActivity.class);
        waitForText(others, "577000111");
        // 8.20 ₾ is the 5 just paid added to the 3,20₾ that LinkedNumbersTest shows for this
        // number.
        assertTrue(shows(root(others), "577000111", "8.20 ₾"));
    }

    @Test
    public void theNumberIsPickedFromTheContacts() {
        // Registers the provider from stubs.device under the contacts authority, so the app's
        // contact queries reach it. The finally block shuts it down even when an assertion fails.
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Uri raw = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.Data.RAW_CONTACT_ID, Long.parseLong(raw.getLastPathSegment()));
        phone.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        // The number is stored with the country code and spaces, so the check below shows it is
        // reduced to its nine local digits.
        phone.put(Phone.NUMBER, "+995 577 00 01 11");
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
        try {
            MenuActivity menu = signedIn();
            PopupActivity popup = openOffers(menu, "Top up", PopupActivity.class);
            tap(popup, "Contacts");
            // the person allows the contacts, then picks one
            waitFor(() -> shadowOf(popup).getLastRequestedPermission() != null);
            ShadowActivity.PermissionsRequest asked = shadowOf(popup).getLastRequestedPermission();
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
            // Robolectric only records the permission request, so the test calls the callback
            // directly with a grant, and that call is what starts the picker.
            popup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent pick = shadowOf(popup).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // A contact URI in lookup form, built from the raw contact's id and handed back as the
            // picker's answer.
            Uri picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "lookup/lookup" + raw.getLastPathSegment() + "/" + raw.getLastPathSegment());
            shadowOf(popup).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            // Gives the popup time to read the picked contact and fill in the field.
            idleFor(100);
            assertEquals("577000111", ((EditText) popup.findViewById(R.id.phone_number_edit_text)).getText().toString());
        } finally {
            contacts.shutdown();
        }
    }

    @Test
    public void aNumberNotOfAMobileOrAnAmountStartingWithZeroIsRefused() {
        MenuActivity menu = signedIn();
        PopupActivity popup = openOffers(menu, "Top up", PopupActivity.class);
        waitForText(popup, "Contacts");
        type(popup, R.id.phone_number_edit_text, "322110110");
        // An amount that starts with 0 is dropped entirely, which leaves the field empty.
        type(popup, R.id.amount_edit_text, "05");
        assertEquals("", ((EditText) popup.findViewById(R.id.amount_edit_text)).getText().toString());
        tap(popup, "Top up your balance");
        // The number is refused as not a mobile number, and the amount is reported as missing
        // because the field stayed empty.
        assertEquals("Please enter a valid phone number", String.valueOf(((CBorderedTextInputLayout) popup.findViewById(R.id.input_layout_phone_number)).getError()));
        assertEquals("Enter the amount", String.valueOf(((CBorderedTextInputLayout) popup.findViewById(R.id.input_layout_ammount_number)).getError()));
        idleFor(500);
        // Even after the wait the card list has not appeared, so the refused input stopped the
        // flow at this step.
        assertFalse(shows(root(popup), "My cards"));
    }
}
