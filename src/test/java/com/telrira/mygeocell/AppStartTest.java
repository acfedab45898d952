/*
 * Launches the splash activity under the shared Robolectric base and checks that the English
 * language button shows on a first start. It then taps that button and expects the menu activity
 * to open with the language marked as selected.
 */
package com.telrira.mygeocell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;

import org.junit.Test;

/** The start: the launcher activity, as Android opens it, prints the screen it lands on. */
public class AppStartTest extends AppTestBase {
    @Test
    public void firstStartAsksForTheLanguageThenOpensTheMenu() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // Lets 2.5 seconds of main-looper time pass before the language button is checked.
        idleFor(2500);
        System.out.println("Screen: " + screen(splash));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.eng).getVisibility());

        splash.findViewById(R.id.eng).performClick();
        MenuActivity menu = next(splash, MenuActivity.class);
        idleFor(100);
        System.out.println("Screen: " + screen(menu));
        assertTrue(app.isLanguageSelected());
    }
}
