package com.telrira.mygeocell.utils;

/**
 * Callback fired when an app update should be handled.
 */
public interface UpdateVersionListener {
    public void onUpdateVersion();
}
