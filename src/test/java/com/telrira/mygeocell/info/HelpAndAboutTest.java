/*
 * Checks the Help page's contact actions, signed out and signed in, and the About page's feature
 * list and privacy link. Each action is checked through the intent it starts. That intent is read
 * from the Robolectric shadow of the menu, or from the application's shadow for the chat.
 */
package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.freshchat.consumer.sdk.ConversationsActivity;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;

import java.util.List;

/** Jobs 17 (Help) and 18 (About). */
public class HelpAndAboutTest extends InfoTestBase {
    @Test
    public void helpSignedOutCallsTheFullNumberAndOpensTheChatAndTheWebSite() {
        MenuActivity menu = startSignedOut();
        SignIn.openMenuItem(menu, MenuHelper.HELP);
        // Prints a dump of the screen to the test output for reading; nothing is asserted on it.
        System.out.println("Screen: " + screen(menu));

        SignIn.tap(menu, menu.findViewById(R.id.callContainer));
        // Signed out, the full international number is dialled, while the signed-in test expects a
        // short number.
        assertEquals("tel:+995320000000", dialled(menu));
        // A short idle after each tap lets the click debouncer re-enable itself, so the next tap
        // is not dropped.
        idleFor(100);

        SignIn.tap(menu, menu.findViewById(R.id.messageContainer));
        Intent site = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://provider.example/", site.getDataString());
        idleFor(100);

        SignIn.tap(menu, menu.findViewById(R.id.chatContainer));
        assertChatOpened();
        idleFor(100);
        // the chat button of the toolbar, as on every screen
        SignIn.tap(menu, menu.findViewById(R.id.chat_wrapper));
        assertChatOpened();
    }

    @Test
    public void helpSignedInCallsTheShortNumber() {
        MenuActivity menu = SignIn.fromStart();
        SignIn.openMenuItem(menu, MenuHelper.HELP);
        SignIn.tap(menu, menu.findViewById(R.id.callContainer));
        assertEquals("tel:100000", dialled(menu));
    }

    /** The dial screen is opened; the call permission is asked for alongside. */
    private String dialled(MenuActivity menu) {
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Returns the tel: URI of the dial intent for the caller to compare.
        return dial.getDataString();
    }

    private void assertChatOpened() {
        // The chat is started through the application, so its intent is taken from the app's
        // shadow and not the menu's.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aboutListsTheFeaturesAndOpensThePrivacyPolicy() {
        MenuActivity menu = startSignedOut();
        SignIn.openMenuItem(menu, MenuHelper.ABOUT);
        System.out.println("Screen: " + screen(menu));
        ViewGroup linear = menu.findViewById(R.id.linear);
        // The texts are compared in order, so a reordered, missing or extra entry fails the test.
        assertEquals(List.of("Check your balance", "Top up your balance", "Call while roaming", "Buy internet and SMS packages",
                "Follow your installments", "Turn tariffs on and off", "Check current campaigns", "Find the nearest office",
                "Call Geocell customer service for free", "Privacy policy"), texts(linear));

        TextView policy = menu.findViewById(R.id.privacy_policy);
        // The privacy link must carry at least one underline span over its text.
        assertTrue(((Spanned) policy.getText()).getSpans(0, policy.length(), UnderlineSpan.class).length > 0);
        SignIn.tap(menu, policy);
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.operator.example/privacy-policy", view.getDataString());
    }
}
