/*
 * Groups a contact's name, photo Uri and list of ContactInnerItem entries. getNumbers returns the
 * live list, so changes made through it or through addListItem alter this item.
 */
package com.telrira.mygeocell.chemi_package.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ContactItem {
    private String name;
    private List<ContactInnerItem>numbers=new ArrayList<>();
    private Uri imagePath;


    public  void addListItem(ContactInnerItem item){
        numbers.add(item);
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public List<ContactInnerItem> getNumbers() {
        return numbers;
    }

    /**
     * Replaces the list object itself, so later addListItem calls append to the caller's list.
     */
    public void setNumbers(List<ContactInnerItem> numbers) {
        this.numbers = numbers;
    }

    public Uri getImagePath() {
        return imagePath;
    }

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }



}
