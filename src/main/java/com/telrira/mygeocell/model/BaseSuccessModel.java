/*
 * Immutable carrier of one success flag, fixed when the object is built.
 */
package com.telrira.mygeocell.model;

public class BaseSuccessModel {
    private boolean success;

    public BaseSuccessModel(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
