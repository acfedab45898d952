/*
 * Holds a single static FirebaseAnalytics instance and turns hit events into logged analytics
 * events. initialize must succeed before sendHitEvent does anything; until then events are only
 * noted in the debug log. Screens from trackScreen pass to sendScreen only when they report
 * themselves valid.
 */
package com.telrira.mygeocell.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    private static final String TAG = AnalyticsHelper.class.getSimpleName();

    private static Context sApplicationContext;
    private static FirebaseAnalytics sTracker;

    public static synchronized void initialize(Context applicationContext, int appLobbyId) {
        AnalyticsHelper.sApplicationContext = applicationContext;
        // The context is replaced on every call, but the tracker is created only once; if
        // getInstance throws, the tracker stays null and a later initialize tries again.
        if (null == sTracker) {
            try {
                sTracker = FirebaseAnalytics.getInstance(sApplicationContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isInitialized() {
        return sApplicationContext != null && sTracker != null;
    }

    public static void trackScreen(ITrackableView viewWithScreenData) {
        IScreen screen = viewWithScreenData.getTrackingScreen();
        if (screen.isValid()) {
            sendScreen(screen);
        }
    }

    public static void sendScreen(IScreen screen) {
    }


    public static void sendHitEvent(IHitEvent event) {
        if (isInitialized()) {
            Bundle bundle = new Bundle();

            String category = event.getCategory();
            String action = event.getAction();
            String label = event.getLabel();
            Long value = event.getValue();

            // The action goes under ITEM_BRAND; a null label or value is left out of the bundle
            // rather than stored as null. Every hit is logged under the single event name
            // android_client.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, action);

            if (label != null){
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
            }
            if (value != null){
                bundle.putLong(FirebaseAnalytics.Param.PRICE, value);
            }
            sTracker.logEvent("android_client", bundle);
        } else {
            Log.d(TAG, "Tracker not initialized");
        }
    }
}
