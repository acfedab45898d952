/*
 * Holds a roaming country's id together with its name in the app's current language, is built only
 * through the create factories and is serializable.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.networks.model.RoamingCountries;
import com.telrira.mygeocell.utils.Settings;

import java.io.Serializable;

public class CountrySpecificRoamingOffersModel implements Serializable {
    private int id;
    private String name;

    private CountrySpecificRoamingOffersModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static CountrySpecificRoamingOffersModel create(RoamingCountries.Country country) {
        // Takes the id from the country itself, so this overload needs a non-null country, unlike
        // the two-argument one.
        return create(country, country.getId());
    }

    public static CountrySpecificRoamingOffersModel create(RoamingCountries.Country country, int parentId) {
        // A null country gives a null name but still keeps the passed id.
        String name = country == null ? null : country.getName(Settings.getInstance().getLanguage().getIntValue());
        return new CountrySpecificRoamingOffersModel(parentId, name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
