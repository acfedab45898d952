/*
 * Holds one RoamingCountries.Country reference fixed at construction. The field is final and has
 * no setter, so getCountry always returns the value passed in.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.networks.model.RoamingCountries;

public class OnCountryItemClickedEvent {
    private final RoamingCountries.Country country;

    public OnCountryItemClickedEvent(RoamingCountries.Country country) {
        this.country = country;
    }

    public RoamingCountries.Country getCountry() {
        return country;
    }
}
