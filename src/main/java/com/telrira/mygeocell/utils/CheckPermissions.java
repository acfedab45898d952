/*
 * Wraps permission checks and requests for one activity. Check methods compare
 * ContextCompat.checkSelfPermission with the granted value, and request methods call
 * ActivityCompat.requestPermissions with one of the codes below. Requests are asynchronous: the
 * outcome arrives later in the activity's result callback, keyed by the code, where checkResults
 * can evaluate the grant array.
 */
package com.telrira.mygeocell.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissions {
    /**
     * Alias for the platform's granted value, used by every check.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    public static final int MY_PERMISSIONS_REQUEST_CALENDAR = 3;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_CONTACTS = 4;
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 6;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 7;
    /**
     * This and MY_PERMISSIONS_REQUEST_CALENDAR_FROM_ADD_ADD_NOTE both equal 8, so a result with
     * code 8 can belong to either request.
     */
    public static final int MY_PERMISSIONS_REQUEST_ALL = 8;
    public static final int MY_PERMISSIONS_REQUEST_CALENDAR_FROM_ADD_ADD_NOTE = 8;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 9;

    private Activity mActivity;

    public CheckPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean checkCalendarPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) == GRANTED;
    }

    public boolean checkReadCalendarPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) == GRANTED;
    }

    public boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == GRANTED;
    }

    public boolean checkPhonePermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == GRANTED;
    }

    private boolean checkCoarseLocationPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == GRANTED;
    }

    private boolean checkReadContactsPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == GRANTED;
    }

    public boolean checkFineLocationPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == GRANTED;
    }

    public boolean checkReadStoragePermission() {
        // Checks READ_EXTERNAL_STORAGE, the same permission the request methods below ask for.
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == GRANTED;
    }

    public boolean checkWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == GRANTED;
    }

    /**
     * Collects only the permissions not yet granted and asks for them in one prompt under code 8;
     * when both are already granted, nothing is requested.
     */
    public void requirePermissionsForDirectDebit() {
        List<String> permissions = new ArrayList<>();
        if (!checkReadStoragePermission()) permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!checkReadContactsPermission()) permissions.add(Manifest.permission.READ_CONTACTS);
        if (permissions.size() > 0)
            requestAllPermissions(permissions);
    }

    /**
     * Asks for read and write storage together under code 6 when read storage is not granted.
     */
    public void requestStoragePermission() {
        if (!checkReadStoragePermission() || !checkReadStoragePermission()) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
        }
    }

    /**
     * Only fine location is requested; coarse location is not part of the request.
     */
    public void requestLocationPermission() {
        if (!checkFineLocationPermission()) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    /**
     * The list becomes an array for the platform call, and every result comes back under code 8.
     */
    public void requestAllPermissions(List<String> permissions) {
        ActivityCompat.requestPermissions(mActivity, permissions.toArray(new String[permissions.size()]), MY_PERMISSIONS_REQUEST_ALL);
    }

    /**
     * True only when every entry is granted; an empty array also yields true because the loop
     * never runs.
     */
    public boolean checkResults(int[] grantResults) {
        for (int x : grantResults) {
            if (x != GRANTED) return (false);
        }
        return true;
    }


}
