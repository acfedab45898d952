/*
 * Immutable event recording a new width and height beside the previous pair. The constructor takes
 * them in the order width, height, old width, old height.
 */
package com.telrira.mygeocell.events;

public class OnSizeChangedEvent {
    private final int width;
    private final int height;
    private final int oldWidth;
    private final int oldHeight;

    public OnSizeChangedEvent(int width, int height, int oldWidth, int oldHeight) {
        this.width = width;
        this.height = height;
        this.oldWidth = oldWidth;
        this.oldHeight = oldHeight;
    }
}
