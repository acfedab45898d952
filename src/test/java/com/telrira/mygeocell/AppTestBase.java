package com.telrira.mygeocell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telrira.mygeocell.networks.base.BaseApi;
import com.telrira.mygeocell.utils.AppUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** Runs the app under Robolectric against a fresh backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;
    protected MyGeocellApp app;
    /**
     * Controllers for every activity started in this test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The proxy selector that was in place before the test, restored in stopBackend.
     */
    private ProxySelector original;

    @Before
    public void startBackend() throws Exception {
        // frames come with the clock, so the splash's endless cross-fade cannot run the looper forever
        ShadowChoreographer.setPaused(true);
        // nothing leaves this machine: any other host (the SDKs' own reports) goes to a closed local port
        original = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Local hosts go direct, so the test backend stays reachable through the proxy
                // rule.
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) return List.of(Proxy.NO_PROXY);
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        backend = BackendServer.start(0);
        // The app is pointed at whatever port the server actually reports.
        AppUrls.URL = "http://127.0.0.1:" + backend.port() + "/";
        // Cleared so the next request builds its service with the new URL instead of the previous
        // test's.
        BaseApi.Factory.service = null;
        app = (MyGeocellApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // ButterKnife's click debouncer re-enables itself behind the next frame: let it run before the looper is cleared
        idleFor(100);
        backend.stop();
        ProxySelector.setDefault(original);
    }

    /** The stand-in starts over on the same address and knows no session. */
    protected void restartBackend() throws IOException {
        // The same port is reused because AppUrls.URL still points at it.
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
    }

    /** Runs the main looper, with the network answering, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // The limit is 15 s of wall-clock time. Each pass advances the looper by 20 ms, then
        // sleeps 20 ms so network threads can answer.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is consumed, so a second call sees the next started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The texts of the visible views, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not visible are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * The class name followed by the visible texts, for example "MenuActivity [Home, Settings]".
     */
    protected static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView());
    }
}
