package com.telrira.mygeocell.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.ShadowMyGeocellApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The app started on a device that reports fingerprint support (secure lock screen, a fingerprint enrolled)
 * from before Application.onCreate, where the app checks it. Use with @Config(shadows = FingerprintDevice.class).
 */
@Implements(MyGeocellApp.class)
public class FingerprintDevice extends ShadowMyGeocellApp {
    @RealObject
    private MyGeocellApp app;

    @Implementation
    @Override
    protected void onCreate() throws Exception {
        // Set before super.onCreate because the app reads these there; set any later, the app sees
        // no fingerprint support.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setHasEnrolledFingerprints(true);
        super.onCreate();
    }

    /** The enrolled finger touches the sensor. */
    public static void touchSensor() {
        // Uses the running application's manager, so the success reaches the authentication the
        // app started.
        FingerprintManager manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ((ShadowFingerprintManager) Shadow.extract(manager)).authenticationSucceeds();
    }
}
