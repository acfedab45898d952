/*
 * Plain data holder for one office location: an address, working-hours text, a latitude/longitude
 * pair and lists of phone and fax numbers, all exposed through getters and setters with no checks.
 * The three constructors fill progressively more fields, and anything not passed stays at its
 * default, so the two-argument form leaves both coordinates at 0.0 and workHours and faxNumbers
 * null. Lists are stored and returned by reference, so later changes to a caller's list show up
 * here.
 */
package com.telrira.mygeocell.model.map;

import java.util.ArrayList;

public class MapTestModel {
    private String address;
    private String workHours;
    private double latitude;
    private double longitude;
    private ArrayList<String> phoneNumbers;
    private ArrayList<String> faxNumbers;

    public MapTestModel() {
    }


    public MapTestModel(String address, ArrayList<String> phoneNumbers) {
        this.address = address;
        this.phoneNumbers = phoneNumbers;
    }

    public MapTestModel(String address, String workHours, double latitude, double longitude,
                        ArrayList<String> phoneNumbers, ArrayList<String> faxNumbers) {
        this.address = address;
        this.workHours = workHours;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phoneNumbers = phoneNumbers;
        this.faxNumbers = faxNumbers;
    }

    public ArrayList<String> getFaxNumbers() {
        return faxNumbers;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public void setFaxNumbers(ArrayList<String> faxNumbers) {
        this.faxNumbers = faxNumbers;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Lists print through ArrayList.toString and null fields print as "null"; workHours is not
     * included in the text.
     */
    @Override
    public String toString() {
        return "MapTestModel{" +
                "address='" + address + '\'' +
                ", phoneNumbers=" + phoneNumbers +
                ", faxNumbers=" + faxNumbers +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
