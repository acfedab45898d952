/*
 * Holds one RegionsAndOfficesModel passed to the constructor. getData returns that reference, and
 * no setter can change it afterwards.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.model.map.RegionsAndOfficesModel;

public class OnLoadOfficesStickyEvent {
    private RegionsAndOfficesModel data;

    public OnLoadOfficesStickyEvent(RegionsAndOfficesModel data) {
        this.data = data;
    }

    public RegionsAndOfficesModel getData() {
        return data;
    }
}
