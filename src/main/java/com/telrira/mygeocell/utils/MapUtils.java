/*
 * Builds intents for driving directions: one for the installed maps app and one web fallback that
 * needs an explicit origin. It also checks whether the maps app is present.
 */
package com.telrira.mygeocell.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public class MapUtils {

    private static final String MAPS_PACKAGE = "com.google.android.apps.maps";

    public static boolean isMapsInstalled(Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that is
            // mapped to false.
            context.getPackageManager().getPackageInfo(MAPS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Intent buildCarNavigationIntent(LatLng destination) {
        // Coordinates are joined as Java prints doubles, for example 41.7 and 44.8 give
        // q=41.7,44.8; mode d requests driving.
        Uri uri = Uri.parse("google.navigation:q=" + destination.latitude + "," + destination.longitude + "&mode=d");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinned to the maps package, so starting this intent without that app throws
        // ActivityNotFoundException; check isMapsInstalled first.
        intent.setPackage(MAPS_PACKAGE);
        return intent;
    }

    public static Intent buildCarNavigationWebIntent(LatLng origin, LatLng destination) {
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1"
                + "&origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&travelmode=driving");
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
