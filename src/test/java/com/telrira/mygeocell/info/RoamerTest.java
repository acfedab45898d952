/*
 * Checks the roaming caller screen against contacts seeded into a Robolectric contacts provider.
 * On the first visit the screen requests READ_CONTACTS, and once that is granted the sorted
 * contact list loads. A contact's detail page dials its Georgian number through a roaming code
 * built by NumberFormater and dials its foreign number as written, and its star toggles a
 * favourite that is still set when the page is opened again. A second test calls NumberFormater
 * directly with one Georgian number in several written forms and with numbers for which it returns
 * null.
 */
package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.chemi_package.contac_detailed_pac.ContactDetailActivity;
import com.telrira.mygeocell.chemi_package.contac_detailed_pac.NumberFormater;
import com.telrira.mygeocell.login.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.device.ContactsProvider;

/** Job 16: the roamer calls the device's contacts through the roaming code. */
public class RoamerTest extends InfoTestBase {
    private ContactsProvider contacts;

    @Before
    public void deviceContacts() {
        // Registering the provider under the contacts authority sends both the inserts below and
        // the app's own queries to the same in-memory data, which is shut down after each test.
        contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        addContact("Nino Beridze", "+995 555 12 34 56", "+1 202 555 0100");
        addContact("Giorgi Kapanadze", "0322123456");
    }

    @After
    public void closeContacts() {
        contacts.shutdown();
    }

    private void addContact(String name, String... numbers) {
        // A contact needs a raw contact row first, and each data row refers to it by the id taken
        // from the last path segment of the returned URI.
        Uri raw = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        data(raw, StructuredName.CONTENT_ITEM_TYPE, name, null);
        // The first number gets the mobile type and each later one the work type, which produces
        // the Mobile and Work labels checked on the detail page.
        for (int i = 0; i < numbers.length; i++) data(raw, Phone.CONTENT_ITEM_TYPE, numbers[i], i == 0 ? Phone.TYPE_MOBILE : Phone.TYPE_WORK);
    }

    private void data(Uri raw, String type, String value, Integer kind) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, Long.parseLong(raw.getLastPathSegment()));
        values.put(ContactsContract.Data.MIMETYPE, type);
        values.put(ContactsContract.Data.DATA1, value);
        // The name row passes null, so no type column is written for it.
        if (kind != null) values.put(ContactsContract.Data.DATA2, kind);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Test
    public void aContactsNumberIsDialledThroughTheRoamingCodeAndItsFavouriteStarStays() {
        MenuActivity menu = startSignedOut();
        SignIn.openMenuItem(menu, MenuHelper.ROAMER);
        // the first visit asks for the contacts; the person allows it
        waitFor(() -> shadowOf(menu).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Granting in the shadow only changes what permission checks return, so the result
        // callback is delivered by hand with the request's own code.
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> screen(menu).contains("Nino Beridze"));
        System.out.println("Screen: " + screen(menu));
        ListView list = ((StickyListHeadersListView) menu.findViewById(R.id.contact_lisr_fragment_list)).getWrappedList();
        // Each row gives its name followed by its section letter, and rows are sorted by name, so
        // position 1 is the contact with the +995 and +1 numbers.
        assertEquals(List.of("Giorgi Kapanadze", "G", "Nino Beridze", "N"), texts(list));

        ContactDetailActivity detail = openContact(menu, list, 1);
        System.out.println("Screen: " + screen(detail));
        assertEquals("Nino Beridze", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        ViewGroup numbers = detail.findViewById(R.id.contact_details_layout);
        assertEquals(List.of("+995 555 12 34 56", "Mobile", "+1 202 555 0100", "Work"), texts(numbers));

        // Tapping the Georgian mobile number turns "+995 555 12 34 56" into "*123*995555123456#":
        // spaces and the plus sign are dropped, and the 995-prefixed digits are wrapped in the
        // code.
        SignIn.tap(detail, numbers.getChildAt(0));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*123*995555123456#", dial.getData().getSchemeSpecificPart());
        SignIn.tap(detail, numbers.getChildAt(1));
        // The +1 number has no roaming form and is dialled unchanged.
        assertEquals("+1 202 555 0100", shadowOf(detail).getNextStartedActivity().getData().getSchemeSpecificPart());

        ImageView star = detail.findViewById(R.id.star);
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
        SignIn.tap(detail, star);
        // The star's new image is checked only after the main looper has run for 100 ms.
        idleFor(100);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Opening the same contact again shows the star still on, so the favourite was stored and
        // not only drawn on the first page.
        ContactDetailActivity again = openContact(menu, list, 1);
        ImageView starAgain = again.findViewById(R.id.star);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(starAgain.getDrawable()).getCreatedFromResId());
        SignIn.tap(again, starAgain);
        idleFor(100);
        // Turning the star off leaves the Favorites preference holding an empty list instead of
        // removing it.
        assertEquals("[]", app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Favorites", null));
        assertEquals(android.R.drawable.btn_star_big_off,
                shadowOf(((ImageView) openContact(menu, list, 1).findViewById(R.id.star)).getDrawable()).getCreatedFromResId());
    }

    private ContactDetailActivity openContact(MenuActivity menu, ListView list, int position) {
        menu.onUserInteraction();
        // The click passes the row view currently at that position and the adapter's id for it, so
        // the list must already be laid out.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ContactDetailActivity detail = next(menu, ContactDetailActivity.class);
        // Gives the detail page 100 ms to load its contact before it is returned.
        idleFor(100);
        return detail;
    }

    @Test
    public void georgianNumbersAreRewrittenForTheRoamingCall() {
        // One mobile number gives the same code with or without +995 and spaces, and a landline
        // written with a leading 0 maps like its +995 form.
        assertEquals("*123*995555123456#", NumberFormater.roamingNumber("555123456"));
        assertEquals("*123*995555123456#", NumberFormater.roamingNumber("+995 555 12 34 56"));
        assertEquals("*123*995322123456#", NumberFormater.roamingNumber("+995 322 12 34 56"));
        assertEquals("*123*995322123456#", NumberFormater.roamingNumber("0322123456"));
        // The USSD variant ends with "%23", the percent-encoded '#', where roamingNumber ends with
        // '#'.
        assertEquals("*123*995322123456%23", NumberFormater.roamingNumberUSSD("0322 12 34 56"));
        // Null is returned for this +995 number, for a foreign number and for a six-digit number.
        assertNull(NumberFormater.roamingNumber("+995 422 20 0000"));
        assertNull(NumberFormater.roamingNumberUSSD("+1 202 555 0100"));
        assertNull(NumberFormater.roamingNumberUSSD("577000"));
    }
}
