/*
 * Wraps a boxed Integer, so the date may be null. getExpiredDate returns it without unboxing.
 */
package com.telrira.mygeocell.events;

public class OnShowExpiredDateEvent {
    private Integer date;

    public OnShowExpiredDateEvent(Integer date){
        this.date = date;
    }

    public Integer getExpiredDate(){
        return date;
    }
}
