/*
 * Holds one table row as two strings. convert takes the first and second children of a row node
 * and reads TITLE1 from each, with no language argument and no error handling of its own.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.AppUtils;

public class UnlimitedPackageChildModel {

    private String title1;
    private String title2;

    public UnlimitedPackageChildModel() {

    }

    public UnlimitedPackageChildModel(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }

    /**
     * Assumes the row has at least two children, and any third or later child is ignored.
     * Exceptions propagate to the caller; when called from UnlimitedPackageModel they are caught
     * by its convert.
     */
    public void convert(ContentNode childNode) {
        String titleResult1 = AppUtils.getTitle(childNode.getChildren().get(0).getFields(), ContentNodeFieldKeyType.TITLE1);
        String titleResult2 = AppUtils.getTitle(childNode.getChildren().get(1).getFields(), ContentNodeFieldKeyType.TITLE1);

        setTitle1(titleResult1);
        setTitle2(titleResult2);
    }


    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
