/*
 * Holds one RoamingCountries.Country in a final field set by the constructor. No setter exists, so
 * getCountry keeps returning that original reference.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.networks.model.RoamingCountries;

public class OnCountryItemClickedStickyEvent {
    private final RoamingCountries.Country country;

    public OnCountryItemClickedStickyEvent(RoamingCountries.Country country) {
        this.country = country;
    }

    public RoamingCountries.Country getCountry() {
        return country;
    }
}
