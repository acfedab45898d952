/*
 * Holds one SMS text string, fixed at construction and returned by getSms.
 */
package com.telrira.mygeocell.events;

public class OnSmsReceivedEvent {
    private String sms;

    public OnSmsReceivedEvent(String sms){
        this.sms = sms;
    }
    public String getSms() {
        return sms;
    }
}
