/*
 * Lets a view set and report the analytics screen it represents.
 */
package com.telrira.mygeocell.analytics;

public interface ITrackableView {

    void setTrackingScreen(IScreen screen);

    IScreen getTrackingScreen();
}
