/*
 * Immutable pair of a category title and an icon string, set once in the constructor and only read
 * afterwards.
 */
package com.telrira.mygeocell.templates_package.models;

public class OfferCategoryWithIconModel {
    private String title1;
    private String icon;

    public OfferCategoryWithIconModel(String title1, String icon) {
        this.title1 = title1;
        this.icon = icon;
    }

    public String getTitle1() {
        return title1;
    }

    public String getIcon() {
        return icon;
    }
}
