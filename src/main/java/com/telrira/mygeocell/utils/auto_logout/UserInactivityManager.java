/*
 * Tracks when the user last acted. Once the allowed idle time has passed, it sets timedOut and
 * posts a sticky OnAutoLogoutTimedOutStickyEvent on the default EventBus, so a subscriber that
 * registers later still receives it. One lazily created instance owns a Handler that reruns the
 * check every 30 seconds while enabled; onPause stops that loop, and onResume restarts it and
 * checks at once. The idle limit is 20 minutes while inForeground is true and 30 minutes
 * otherwise, and lastActivity and inForeground can be carried across recreation through a Bundle.
 */
package com.telrira.mygeocell.utils.auto_logout;

import android.os.Bundle;
import android.os.Handler;

import com.telrira.mygeocell.events.OnAutoLogoutTimedOutStickyEvent;

import org.greenrobot.eventbus.EventBus;

public final class UserInactivityManager {

    /**
     * Created on the first getInstance call, whose constructor starts the idle clock and the check
     * loop at that moment.
     */
    private static UserInactivityManager sInstance;

    private static final int BACKGROUND_LOGOUT_TIMOUT_IN_SEC = 1800; // 30 min
    private static final int FOREGROUND_LOGOUT_TIMOUT_IN_SEC = 1200; // 20 min

    private static final String TAG = "UserInactivityManager";
    private static final String LAST_ACTIVITY_KEY = "last_user_activity";
    private static final String IN_FOREGROUND_KEY = "in_foreground";
    private static final int CHECK_DELAY_MS = 30 * 1000; // check status every 30 seconds


    private boolean inForeground;
    private Handler handler;
    private long lastActivity;
    /**
     * While true, the periodic check is skipped; only a later passing logoutIfNeeded, such as from
     * onResume after fresh activity, sets it back to false.
     */
    private boolean timedOut;



    public static UserInactivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserInactivityManager();
        }
        return sInstance;
    }

    private UserInactivityManager() {
        updateLast();
        setEnabled(true);
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            handler = new Handler();
            handler.postDelayed(inactivityChecker, CHECK_DELAY_MS);
        } else {
            if (handler != null) {
                handler.removeCallbacks(inactivityChecker);
            }
            handler = null;
        }
    }

    /**
     * flag only matters when the check passes, where true also moves lastActivity to now.
     */
    private void logoutIfNeeded(boolean flag) {
        if (shouldLogOut()) {
            timedOut = true;
            EventBus.getDefault().postSticky(new OnAutoLogoutTimedOutStickyEvent());
        } else {
            if (flag) {
                updateLast();
            }
            timedOut = false;
        }
    }

    private long timeoutMs() {
        return 1000L * (inForeground ? FOREGROUND_LOGOUT_TIMOUT_IN_SEC : BACKGROUND_LOGOUT_TIMOUT_IN_SEC);
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * Manually update the lastUserActivityTimestamp to now
     */
    public void updateLast() {
        lastActivity = now();
    }

    private boolean shouldLogOut() {

        // Example: in the foreground the limit is 1000 * 1200 = 1,200,000 ms, so activity at time
        // T triggers logout at the first check at or after T + 1,200,000.
        return timeoutMs() > 0 && now() >= lastActivity + timeoutMs();
    }

    private final Runnable inactivityChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if (!timedOut) { // dont check if the user is already timedout
                    logoutIfNeeded(false);
                }
            } finally {
                //recheck each CHECK_DELAY_MS ms (30 s)
                if (handler != null) {
                    handler.postDelayed(this, CHECK_DELAY_MS);
                }
            }
        }
    };

    /*
    CALL THE METHODS BELOW FOR THE SAME NAMED EVENTS
     */

    public void onResume() {
        setEnabled(true);
        // Runs before inForeground is set, so on return from onPause the 30-minute background
        // limit applies to this check.
        logoutIfNeeded(false); // kick user if the app is resumed after timedout
        inForeground = true;
    }

    public void onPause() {
        // Drops the pending check and the handler, so nothing is checked while paused; the idle
        // time is judged at the next onResume.
        setEnabled(false);
        inForeground = false;
    }

    public void onUserInteraction() {
        updateLast();
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putLong(LAST_ACTIVITY_KEY, lastActivity);
            bundle.putBoolean(IN_FOREGROUND_KEY, inForeground);
        }
    }

    public void onRestoreState(Bundle bundle) {
        if (bundle != null) {
            lastActivity = bundle.getLong(LAST_ACTIVITY_KEY, Integer.MAX_VALUE);
            inForeground = bundle.getBoolean(IN_FOREGROUND_KEY, false);
        }
    }
}
