/*
 * Feeds push messages straight into the messaging service and checks the notification it posts. It
 * then taps that notification and follows the splash to the page the link names. The tests cover a
 * news link, a push without a link, and an account link that waits for sign-in. They also cover an
 * account link while the app is open, a link before a language is chosen, and the parsing and
 * mapping rules of DeeplinkUtils. Every test that follows a link first chooses a language through
 * startSignedOut or SignIn.fromStart, and the one that does not shows the link being held back.
 */
package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.NewsActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.cloud_messaging.MyFirebaseMessagingService;
import com.telrira.mygeocell.deeplinks.DeepLinkDestination;
import com.telrira.mygeocell.deeplinks.DeeplinkData;
import com.telrira.mygeocell.deeplinks.DeeplinkUtils;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 21: push messages open their link through the splash; the deep-link rules they rest on. */
public class PushAndDeepLinkTest extends InfoTestBase {
    /** The message as the push service hands it over: the notification as JSON text and any link beside it. */
    private Notification push(String url) {
        // The notification arrives as JSON text inside the data payload, with the link as a
        // separate data entry.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("notification", "{\"title\":\"MyGeocell\",\"body\":\"<b>New</b> for you\"}");
        if (url != null) message.addData("url", url);
        // Robolectric builds and creates the service, and the message is passed to
        // onMessageReceived directly.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted, and any extra one fails here.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Taps the notification: its intent opens the splash with the link. */
    private SplashScreenActivity tap(Notification notification) throws PendingIntent.CanceledException {
        // Sends the PendingIntent the way a tap would, then reads the started intent from the
        // application's shadow and launches it as a real activity.
        notification.contentIntent.send();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        SplashScreenActivity splash = start(SplashScreenActivity.class, intent);
        // Gives the splash the time it needs before it moves on to the menu.
        idleFor(2000);
        return splash;
    }

    @Test
    public void aPushedNewsLinkOpensTheNewsItem() throws Exception {
        startSignedOut();
        Notification notification = push("https://mobileapp.example/news/1");
        assertEquals("MyGeocell", notification.extras.getString(Notification.EXTRA_TITLE));
        // The HTML tags in the body are dropped from the shown text, so the text reads New for
        // you.
        assertEquals("New for you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        MenuActivity menu = next(tap(notification), MenuActivity.class);
        NewsActivity news = next(menu, NewsActivity.class);
        waitFor(() -> texts(news.getWindow().getDecorView()).contains("New Meti buckets"));
        System.out.println("Screen: " + screen(news));
    }

    @Test
    public void aPushWithoutALinkIsShownAndOpensTheApp() throws Exception {
        startSignedOut();
        SplashScreenActivity splash = tap(push(null));
        // Without a url entry, the splash's intent carries no data URI.
        assertNull(splash.getIntent().getData());
    }

    @Test
    public void signedOutAPushedCardsLinkOpensAfterSignIn() throws Exception {
        startSignedOut();
        MenuActivity menu = next(tap(push("https://mobileapp.example/payments")), MenuActivity.class);
        System.out.println("Screen: " + screen(menu));
        // Signed out, the menu shows the sign-in prompt in place of the cards page.
        assertTrue(texts(menu.getWindow().getDecorView()).contains(menu.getString(R.string.login_enter_number_info)));

        MenuActivity signedIn = SignIn.signIn(menu);
        waitFor(() -> texts(signedIn.getWindow().getDecorView()).contains("**** **** **** 4242"));
        System.out.println("Screen: " + screen(signedIn));
        // After sign-in the cards are shown and the held link is cleared, so it is not followed a
        // second time.
        assertNull(DeeplinkUtils.INSTANCE.getDeepLinkToHandle());
    }

    @Test
    public void signedInWithTheAppOpenAPushedCardsLinkTurnsTheOpenMenuToTheCards() throws Exception {
        MenuActivity menu = SignIn.fromStart();
        // The user is already signed in here, so the account link can be handled as soon as it
        // arrives.
        Notification notification = push("https://mobileapp.example/payments");
        notification.contentIntent.send();
        // the splash opens on top of the app's task, so it hands the link on at once
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, shadowOf(app).getNextStartedActivity());
        // The splash is not the task root, which means the app is already running, so the splash
        // passes the link on at once and finishes.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        Intent toMenu = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), toMenu.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // FLAG_ACTIVITY_REORDER_TO_FRONT: the running menu gets the intent
        new Instrumentation().callActivityOnNewIntent(menu, toMenu);
        waitFor(() -> texts(menu.getWindow().getDecorView()).contains("**** **** **** 4242"));
        System.out.println("Screen: " + screen(menu));
    }

    @Test
    public void beforeALanguageIsChosenALinkIsNotFollowed() {
        SplashScreenActivity splash = start(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobileapp.example/news/1")));
        // Without a chosen language, the splash stays on the language choice and the link is not
        // followed.
        idleFor(2500);
        assertTrue(texts(splash.getWindow().getDecorView()).contains("English"));
    }

    @Test
    public void linksMapToTheirPagesAndOnlyAccountPagesNeedSignIn() {
        // The first segment is the path and what follows the next slash is the parameter. The
        // parameter is null when there is no further slash, and empty when nothing follows that
        // slash.
        assertEquals(new DeeplinkData("/balance", null), DeeplinkUtils.INSTANCE.parseDeeplink("/balance"));
        assertEquals(new DeeplinkData("/offers", "10"), DeeplinkUtils.INSTANCE.parseDeeplink("/offers/10"));
        assertEquals(new DeeplinkData("/news", ""), DeeplinkUtils.INSTANCE.parseDeeplink("/news/"));

        assertEquals(10, ((DeepLinkDestination.Offer) destination("/offers/10")).getId());
        // A parameter that is not a number falls back to the list of offers.
        assertEquals(DeepLinkDestination.Offers.INSTANCE, destination("/offers/ten"));
        assertEquals(7, ((DeepLinkDestination.NewsItem) destination("/news/7")).getId());
        // An empty parameter gives the news list rather than a single item.
        assertEquals(DeepLinkDestination.News.INSTANCE, destination("/news/"));
        // /parameters maps to Settings, while /settings maps to nothing.
        assertEquals(DeepLinkDestination.Settings.INSTANCE, destination("/parameters"));
        assertEquals(DeepLinkDestination.Branches.INSTANCE, destination("/branches"));
        assertNull(destination("/settings"));
        assertNull(destination(""));

        // Every path in both loops has a destination, so getNeedsAuth is called without a null
        // check.
        for (String path : List.of("/balance", "/offers", "/offers/3", "/payments")) assertTrue(path, destination(path).getNeedsAuth());
        for (String path : List.of("/help", "/news", "/news/1", "/branches", "/about", "/parameters", "/roamer"))
            assertTrue(path, !destination(path).getNeedsAuth());
    }

    /**
     * Runs both steps a link goes through: parsing the path into its parts, then mapping those
     * parts to a destination, which may be null.
     */
    private static DeepLinkDestination destination(String path) {
        DeeplinkData data = DeeplinkUtils.INSTANCE.parseDeeplink(path);
        return DeeplinkUtils.INSTANCE.mapPathAndParametersToDeepLinkDestinations(data.getPath(), data.getPathParameter());
    }
}
