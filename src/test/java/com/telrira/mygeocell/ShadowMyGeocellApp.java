package com.telrira.mygeocell;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Starts the app as Android does: the manifest's content providers (Firebase, Picasso) are created before
 * Application.onCreate, which Robolectric, the host here, does not do by itself.
 */
@Implements(MyGeocellApp.class)
public class ShadowMyGeocellApp extends ShadowApplication {
    @RealObject
    private MyGeocellApp app;

    /**
     * Providers are created before the app's own onCreate, as on a device, so the app's startup
     * code can already rely on them.
     */
    @Implementation
    @SuppressWarnings("unchecked")
    protected void onCreate() throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Each provider is built with its manifest ProviderInfo, so it gets the manifest's
            // authority. A name that resolves to no class fails the start with
            // ClassNotFoundException.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // no Google Play services here, as Maps also finds: the Facebook SDK's advertising-id lookup would otherwise wait
        // forever on an AsyncTask pool thread for a binding that never comes, one per start, until the pool runs dry
        declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // @Direct runs the real onCreate past this shadow; calling app.onCreate() would come back
        // here and recurse.
        reflector(AppReflector.class, app).onCreate();
    }

    @ForType(MyGeocellApp.class)
    interface AppReflector {
        @Direct
        void onCreate();
    }
}
