/*
 * Holds one Google Maps LatLng, set at construction and returned unchanged by getLocation. The
 * field is package-private.
 */
package com.telrira.mygeocell.events;

import com.google.android.gms.maps.model.LatLng;

public class OnNavigateOfficeOnMapEvent {
    LatLng location;

    public OnNavigateOfficeOnMapEvent(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
