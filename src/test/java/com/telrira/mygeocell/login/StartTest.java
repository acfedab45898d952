/*
 * Chooses Georgian on a first start and checks that the sign-in page and side menu show Georgian
 * texts. It then simulates a new process start with SignIn.newStart and checks that the splash
 * leads, with no second language choice, to a MenuActivity on the sign-in page.
 */
package com.telrira.mygeocell.login;

import static com.telrira.mygeocell.login.SignIn.follow;
import static com.telrira.mygeocell.login.SignIn.tap;
import static org.junit.Assert.assertTrue;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;

import org.junit.Test;

/** Job 0 after the first start: Georgian chosen, and a later start. */
public class StartTest extends LoginTestBase {

    @Test
    public void choosingGeorgianOpensTheSignInPageInGeorgianAndALaterStartGoesStraightToTheMenu() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // The 2500 ms let the splash reach its language buttons before one is tapped.
        idleFor(2500);
        tap(splash, splash.findViewById(R.id.geo));
        MenuActivity menu = follow(splash, MenuActivity.class);
        assertTrue(showsSignInPage(menu));
        tap(menu, menu.findViewById(R.id.menu_button_wrapper_id));
        idleFor(1000);
        System.out.println("Screen: " + screen(menu));
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(java.util.List.of("ავტორიზაცია", "ბალანსი", "პარამეტრები")));

        SplashScreenActivity later = SignIn.newStart(menu, splash);
        idleFor(2500);
        assertTrue(showsSignInPage(follow(later, MenuActivity.class)));
    }
}
