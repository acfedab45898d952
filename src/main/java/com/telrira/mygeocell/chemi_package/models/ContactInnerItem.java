/*
 * Holds one entry of a contact: its label text, its number and an integer type code, all set only
 * by the constructor.
 */
package com.telrira.mygeocell.chemi_package.models;

public class ContactInnerItem {
    private int contactType;
    private String contactItem;
    private String numeber;

    public ContactInnerItem(String contactItem, String numeber,int contactType) {
        this.contactItem = contactItem;
        this.numeber = numeber;
        this.contactType=contactType;
    }



}
