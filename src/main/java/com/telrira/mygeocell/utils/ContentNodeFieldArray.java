/*
 * A list of content fields with key lookups. where returns the first non-null field whose key is
 * the given enum constant, or null. collect returns every match in list order, or an empty list
 * when none match.
 */
package com.telrira.mygeocell.utils;

import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;

import java.util.ArrayList;
import java.util.List;

public class ContentNodeFieldArray extends ArrayList<ContentNodeField> {
    public ContentNodeField where(ContentNodeFieldKeyType key) {
        for (ContentNodeField x : this) {
            if (x != null && x.getKey() == key) {
                return x;
            }
        }
        return null;
    }

    public List<ContentNodeField> collect(ContentNodeFieldKeyType key) {
        List<ContentNodeField> result = new ArrayList<>();
        for (ContentNodeField x : this) {
            if (x != null && x.getKey() == key) {
                result.add(x);
            }
        }
        return result;
    }
}
