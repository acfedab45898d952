/*
 * Describes an external banner target as a URL and an app schema string, both settable after
 * creation.
 */
package com.telrira.mygeocell.model;

import java.io.Serializable;

public class ExternalLocationModel implements Serializable {
    private String url;
    private String appSchema;

    /**
     * Leaves both strings null.
     */
    public ExternalLocationModel() {
    }

    public ExternalLocationModel(String url, String appSchema) {
        this.url = url;
        this.appSchema = appSchema;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppSchema() {
        return appSchema;
    }

    public void setAppSchema(String appSchema) {
        this.appSchema = appSchema;
    }
}
