/*
 * Requests a runtime permission for a BaseActivity. If the permission is not yet granted, the
 * system dialog is shown with request code PERMISSION_CHECK_CODE, and the answer comes back
 * through the activity's onRequestPermissionsResult. If it is already granted, a
 * PermissionGrantedEvent marked true is posted on the default EventBus at once.
 */
package com.telrira.mygeocell.utils;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.PermissionGrantedEvent;

import org.greenrobot.eventbus.EventBus;

public class PermissionChecker {
    /**
     * The activity's permission result callback must match this code.
     */
    public static final int PERMISSION_CHECK_CODE = 1016;
    private BaseActivity baseActivity;

    public PermissionChecker(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, permission)) {
                ActivityCompat.requestPermissions(baseActivity, new String[]{permission}, PERMISSION_CHECK_CODE);
            } else {
                ActivityCompat.requestPermissions(baseActivity, new String[]{permission}, PERMISSION_CHECK_CODE);
            }
        } else {
            EventBus.getDefault().post(new PermissionGrantedEvent(permission, true));
        }
    }

}
