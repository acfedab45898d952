/*
 * Has one abstract method, so a lambda can implement it. That method receives a server error
 * message string.
 */
package com.telrira.mygeocell.events;

public interface ServerErrorCallback {
    void onServerError(String errorMessage);
}
