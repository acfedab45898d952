/*
 * Holds a title and a list of roaming countries. Each Country keeps its names and description in
 * every language and picks one when asked. getName and getDescription share one lookup that scans
 * the localized list for the given language code.
 */
package com.telrira.mygeocell.networks.model;

import java.util.List;

public class RoamingCountries {
    private List<Country> countries;
    private String title;

    public RoamingCountries(String title, List<Country> countries) {
        this.title = title;
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public String getTitle() {
        return title;
    }

    public static class Country {
        private int id;
        private List<LocalizedString> names;
        private boolean partner;
        private List<LocalizedString> description;

        public Country(int id, List<LocalizedString> names, boolean partner, List<LocalizedString> description) {
            this.id = id;
            this.names = names;
            this.partner = partner;
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName(int currentLanguage) {
            return getLocalizedValue(names, currentLanguage);
        }

        public boolean isPartner() {
            return partner;
        }

        public String getDescription(int currentLanguage) {
            return getLocalizedValue(description, currentLanguage);
        }

        /**
         * Scans the whole list and keeps the last match. With entries for languages 1, 2 and 1
         * again, asking for 1 returns the third text. With no match it returns an empty string,
         * and a null list throws.
         */
        private String getLocalizedValue(List<LocalizedString> localizedStrings, int currentLanguageCode) {
            String localizedValue = "";
            for (LocalizedString localizedString : localizedStrings) {
                if (localizedString.getLocale() == currentLanguageCode) {
                    localizedValue = localizedString.getDescription();
                }
            }
            return localizedValue;
        }
    }
}
