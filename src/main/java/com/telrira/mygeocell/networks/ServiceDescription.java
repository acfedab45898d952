/*
 * Serializable pair of titles. The first is fixed at construction, and the second can be replaced
 * later through setTitle2.
 */
package com.telrira.mygeocell.networks;

import java.io.Serializable;

public class ServiceDescription implements Serializable {
    private String title1;
    private String title2;

    public ServiceDescription(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
