/*
 * Enumerates where a field's value comes from, each with an integer code. getKey maps a code back
 * to its constant by linear search and returns null for any unlisted code, such as 0.
 */
package com.telrira.mygeocell.networks.model;

public enum  ContentNodeFieldDataSource {
    BILLING_FACADE(1),
    CMS_DATABASE(2),
    COMPUTED(3);

    private int value;

    ContentNodeFieldDataSource(int value) {
        this.value = value;
    }

    public static ContentNodeFieldDataSource getKey(int n) {
        for (ContentNodeFieldDataSource i : values()) {
            if (i.value == n)
                return i;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
