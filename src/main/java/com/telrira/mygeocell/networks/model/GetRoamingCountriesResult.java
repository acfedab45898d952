/*
 * Converts the roaming reply into RoamingCountries. getCountries scans the direct children of the
 * params node and keeps only roaming-country nodes. From each it builds a Country out of the node
 * id, the TITLE1 texts as names, the TITLE2 texts as description, and an optional partner flag.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.ArrayList;
import java.util.List;

public class GetRoamingCountriesResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }


    public static class ParamsBody extends ContentNode {

        public RoamingCountries getCountries() {
            List<ContentNode> child = getChildren();

            List<RoamingCountries.Country> countries = new ArrayList<>();

            // A null child list gives an empty country list.
            if (child != null) {
                for (ContentNode children : child) {

                    if (children.getContentNodeType() == ContentNodeType.ROAMING_COUNTRY.getValue()) {

                        int id = children.getNodeId();
                        ContentNodeFieldArray fields = children.getFields();
                        // Keeps every language; Country.getName picks one later.
                        List<LocalizedString> name = fields
                                .where(ContentNodeFieldKeyType.TITLE1).getDataParsed().getLocalizedStrings();
                        // The partner field is optional and counts as false when absent.
                        ContentNodeField partnerNodeField = fields.where(ContentNodeFieldKeyType.ROAMING_PARTNER);
                        boolean partner = partnerNodeField != null 
                                ? partnerNodeField.getDataParsed().getValueAsBoolean() 
                                : false;

                        List<LocalizedString> description = fields
                                .where(ContentNodeFieldKeyType.TITLE2).getDataParsed().getLocalizedStrings();

                        RoamingCountries.Country country = new RoamingCountries.Country(
                                id,
                                name,
                                partner,
                                description
                        );

                        countries.add(country);
                    }
                }
            }

            // The title is always empty, and countries keep the order of the children.
            return new RoamingCountries("", countries);
        }
    }
}
