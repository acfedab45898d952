/*
 * Opens the offices page from the menu, lists the offices, and checks that choosing one returns
 * its coordinates to the map. A separate test checks the directions URL builder on its own. The
 * list screen is started for a result, and Robolectric does not route that result. The test
 * therefore reads it from the list's shadow and hands it back to the menu.
 */
package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.OfficesListActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.fragment.test.NetworkHelper;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Job 15: Regions and offices. Robolectric has no Google Play services, so the map itself shows its notice and no markers. */
public class OfficesTest extends InfoTestBase {
    @Test
    public void regionsAndOfficesListTheStandInsOfficesAndReturnTheChosenOne() {
        MenuActivity menu = startSignedOut();
        SignIn.openMenuItem(menu, MenuHelper.OFFICES);
        // The map page has loaded once its list button shows its label.
        waitFor(() -> texts(menu.findViewById(R.id.showListCardView)).contains("Branches"));
        System.out.println("Screen: " + screen(menu));

        SignIn.tap(menu, menu.findViewById(R.id.showListCardView));
        OfficesListActivity list = next(menu, OfficesListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleFor(100);
        System.out.println("Screen: " + screen(list));
        // The adapter count includes rows that are not yet laid out, and row() brings each of them
        // into view.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(List.of("Tbilisi", "12 Rustaveli Ave", "Mon-Sat 10:00-19:00", "Tel: +995 32 200 0000", "Fax: +995 32 200 0001"),
                texts(row(rows, 0)));
        // This row starts with no region heading, unlike the first and third rows.
        assertEquals(List.of("45 Vazha-Pshavela Ave", "Daily 10:00-20:00", "Tel: +995 32 200 0010", "Tel: +995 32 200 0011"),
                texts(row(rows, 1)));
        assertEquals(List.of("Batumi", "30 Chavchavadze St", "Mon-Fri 10:00-18:00", "Tel: +995 422 20 0000"), texts(row(rows, 2)));

        SignIn.tap(list, row(rows, 2));
        ShadowActivity shadowList = shadowOf(list);
        // Choosing a row finishes the list with RESULT_OK and puts the office's LatLng under the
        // location extra.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowList.getResultCode());
        LatLng chosen = shadowList.getResultIntent().getParcelableExtra("location");
        assertEquals(new LatLng(41.6458, 41.6417), chosen);

        // the map gets the office back; with no map there is no marker to select
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowList.getResultIntent());
        idleFor(500);
        // Prints the screen only; nothing is asserted about the map.
        System.out.println("Screen: " + screen(menu));
    }

    private android.view.View row(RecyclerView rows, int position) {
        // A RecyclerView holds views only for laid-out positions, so it scrolls to the row and
        // waits a frame; without this, findViewByPosition returns null.
        rows.scrollToPosition(position);
        idleFor(50);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void theRouteRequestGoesToTheDirectionsServiceWithBothPositions() {
        // A pure string check with origin and destination as lat,lng pairs plus sensor=false; no
        // request is sent.
        assertEquals("https://maps.googleapis.com/maps/api/directions/json?origin=41.7151,44.8271&destination=41.6986,44.7989&sensor=false",
                NetworkHelper.getDirectionsUrl(new LatLng(41.7151, 44.8271), new LatLng(41.6986, 44.7989)));
    }
}
