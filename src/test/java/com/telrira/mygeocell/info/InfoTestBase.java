package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;


import com.telrira.mygeocell.AppTestBase;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.login.SignIn;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The information pages: a first start with English chosen, and a guard that no connection leaves this machine (any
 * other host is sent to a closed local port and named at the end).
 */
public abstract class InfoTestBase extends AppTestBase {
    /** The Facebook SDK that MyGeocellApp starts reports the app's start there from every start: held too, not counted. */
    private static final String APP_START_REPORTS = "graph.facebook.com";
    /**
     * Read and written under its own lock, as select may be called from network threads.
     */
    private final List<URI> outside = new ArrayList<>();
    /**
     * Restored after each test, so the guard never outlives it.
     */
    private ProxySelector original;

    @Before
    public void keepOffTheInternet() {
        original = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                // The local test backend is reached directly.
                if ("127.0.0.1".equals(host) || "localhost".equals(host)) return List.of(Proxy.NO_PROXY);
                synchronized (outside) {
                    outside.add(uri);
                }
                // Port 9 on this machine is closed, so the connection fails, but only after the
                // address has been recorded.
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @After
    public void noConnectionLeftThisMachine() {
        // ButterKnife's click debouncer re-enables itself through a message that waits behind the next frame: let it run
        // before Robolectric clears the looper, or every later test's first click would be its last
        idleFor(100);
        // Restored before the assertion, so a failing test still leaves the default selector.
        ProxySelector.setDefault(original);
        synchronized (outside) {
            outside.removeIf(uri -> APP_START_REPORTS.equals(uri.getHost()));
            // Compared with an empty list so a failure prints every address that was tried.
            assertEquals("connections to other hosts", List.of(), outside);
        }
    }

    /** A first start: the splash, English chosen, the menu signed out. */
    protected MenuActivity startSignedOut() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // The splash waits before showing its language buttons.
        idleFor(2500);
        SignIn.tap(splash, splash.findViewById(R.id.eng));
        MenuActivity menu = next(splash, MenuActivity.class);
        // Lets the menu settle before the first tap.
        idleFor(100);
        return menu;
    }
}
