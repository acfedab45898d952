/*
 * Shows offices on a Google map and lets the user select one to see its details and a route from
 * the current position. Two asynchronous inputs have to meet: the map from getMapAsync and the
 * offices from the presenter. onItemLoaded stores the data but returns before adding markers while
 * mMap is null, and onMapReady replays the stored model, so markers appear whichever input arrives
 * last. Fused location updates start once the API client is connected and permission is held, and
 * they maintain the current-location marker. clickedMarker is the shared selection state that
 * marker taps, map taps, the list activity result, route events and size events all read or
 * change.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.OfficesListActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnLoadOfficesStickyEvent;
import com.telrira.mygeocell.events.OnRouteButtonClickedEvent;
import com.telrira.mygeocell.events.OnSizeChangedEvent;
import com.telrira.mygeocell.events.helper.StickyEventsHelper;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.fragment.test.DownloadMapPathTask;
import com.telrira.mygeocell.fragment.test.NetworkHelper;
import com.telrira.mygeocell.model.map.MapTestModel;
import com.telrira.mygeocell.model.map.RegionsAndOfficesModel;
import com.telrira.mygeocell.presenters.GetOfficesPresenter;
import com.telrira.mygeocell.presenters.impl.GetOfficesPresenterImpl;
import com.telrira.mygeocell.utils.CheckPermissions;
import com.telrira.mygeocell.utils.MapUtils;
import com.telrira.mygeocell.view.CustomCardView;
import com.telrira.mygeocell.view.adapter.MapInfoListAdapter;
import com.telrira.mygeocell.view.text.CTextBasic;
import com.telrira.mygeocell.views.GetOfficesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lint's missing-permission warning is suppressed for the whole class; the only location request
 * goes through startLocationUpdates, which checks the fine-location grant first.
 */
@SuppressWarnings("MissingPermission")
public class MapFragment extends BaseFragment implements GetOfficesView,
        LocationListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Request code for the offices list activity; onActivityResult reacts only to results that
     * carry it.
     */
    private static final int REQUEST_CODE = 101;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.map)
    View container;
    @BindView(R.id.expandView)
    ImageView expandImageView;
    @BindView(R.id.addressView)
    CustomCardView addressView;
    @BindView(R.id.navigation_btn)
    View navigationButton;
    @BindView(R.id.seeTheList)
    CTextBasic seeTheList;
    @BindView(R.id.map_loader_layout)
    View loaderContainer;
    @BindView(R.id.fragmentContainer)
    View fragmentContainer;
    @BindView(R.id.contentContainer)
    View contentContainer;
    /**
     * Maps each office marker added in onItemLoaded to a trimmed copy of its data; marker taps
     * feed the adapter from it, and triggerMarkerClick searches its keys by position.
     */
    HashMap<Marker, MapTestModel> hashMap;
    MapInfoListAdapter adapter;
    DownloadMapPathTask downloadMapPathTask;
    /**
     * Route polylines currently on the map; the list is created lazily by getPolylineList and
     * emptied by clearPolyLine.
     */
    ArrayList<Polyline> polylineList;
    /**
     * The address card's own layout params object; slideIn and slideOut both change its bottom
     * margin and assign it back to the card.
     */
    RelativeLayout.LayoutParams params;
    MapTestModel model;
    /**
     * Whether the detail list is expanded; onExpand alone flips it, and the flag also picks the
     * direction of the arrow rotation.
     */
    private boolean expanded = false;
    private GoogleMap mMap;
    private CheckPermissions checkPermissions;
    /**
     * Camera padding in pixels for framing a route, set from 45dp in initDims.
     */
    private int defZoomPadding;
    /**
     * Marker at the device position; null until the first location fix, then replaced on each
     * update.
     */
    private Marker currentLocation;
    private FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
    private GetOfficesPresenter presenter;
    private RegionsAndOfficesModel regionsModel;
    /**
     * The card's bottom margin from the layout; slideIn animates toward this value and slideOut
     * animates away from it.
     */
    private int bottomMargin;
    private int screenHeight;
    private int screenWidth;
    private GoogleApiClient googleApiClient;
    /**
     * The selected office marker, or null when nothing is selected.
     */
    private Marker clickedMarker;

    public static MapFragment createInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setUpViewParameters and initRecycler run, because both use bound
        // views.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        // onPause unregisters and onResume registers again only when not already registered, so
        // the first resume after this call does not register a second time.
        EventBus.getDefault().register(this);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        // Created here so the map exists before the presenter can deliver offices to onItemLoaded.
        hashMap = new HashMap<>();
        setUpViewParameters();
        initRecycler();

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a maps app is installed, its navigation intent needs only the destination;
                // otherwise the web intent needs both the user's position and the office position.
                // The button is made visible only after a route has been drawn, which requires
                // both markers.
                Intent buildCarNavigationIntent = MapUtils.isMapsInstalled(getContext())
                        ? MapUtils.buildCarNavigationIntent(clickedMarker.getPosition())
                        : MapUtils.buildCarNavigationWebIntent(currentLocation.getPosition(), clickedMarker.getPosition());

                startActivity(buildCarNavigationIntent);
            }
        });

        checkPermissions = new CheckPermissions(getActivity());
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. Updates start when CheckPermissions accepts the grant
        // results; otherwise a short toast tells the user that location permission is missing.
        if (checkPermissionResult(grantResults))
            startLocationUpdates();
        else {
            Toast.makeText(getActivity(), R.string.did_not_have_location_permissions, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkPermissionResult(int[] grantResults) {

        return checkPermissions.checkResults(grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Connection callbacks come back to this fragment, and onConnected starts location
        // updates.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        googleApiClient.connect();

        presenter = new GetOfficesPresenterImpl(this);
        // Results come back through showLoader, hideLoader, onItemLoaded or onError.
        presenter.startLoading();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        // Updates can be removed only from a connected client; onResume restarts them under the
        // same condition.
        if (googleApiClient.isConnected())
            fusedLocationProviderApi.removeLocationUpdates(googleApiClient, this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleApiClient.isConnected())
            startLocationUpdates();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @SuppressWarnings({"unused", "MissingPermission"})
    private void startLocationUpdates() {
        // Does nothing until the client is connected and fine location is granted. It is called
        // from onConnected, onResume, onMapReady and the permission result, so whichever of these
        // happens last is the one that actually starts updates.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            if (!permissionGranted())
                return;
            LocationRequest request = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for a fix about every 30 seconds, but accepts fixes as often as every 5 seconds
            // when they are available sooner.
            request.setInterval(30000);
            request.setFastestInterval(5000);
            fusedLocationProviderApi.requestLocationUpdates(googleApiClient, request, this);
        }
    }

    private boolean permissionGranted() {
        // Returns false while the fragment is detached, because there is no activity to check
        // against.
        return getActivity() != null &&
                ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        checkPermissions.requestLocationPermission();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a placeholder model built from a string resource with no phone
        // numbers; a marker tap later replaces it through setModel.
        model = new MapTestModel(getString(R.string.lorem), new ArrayList<String>());
        adapter = new MapInfoListAdapter(getContext(), model);
        recyclerView.setAdapter(adapter);
    }

    private void setUpViewParameters() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Keeps the live params object rather than a copy, so the animators change the same
        // instance that the card uses.
        params = ((RelativeLayout.LayoutParams) addressView.getLayoutParams());
        bottomMargin = params.bottomMargin;
        // The card starts hidden, and slideIn makes it visible on the first selection.
        addressView.setVisibility(View.GONE);
        initDims(metrics);
    }

    private void initDims(final DisplayMetrics metrics) {

        // Converts dp to pixels for this display; for example, 45dp at density 2.0 gives 90 px.
        defZoomPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, metrics));

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(onMarkerClickListener);
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map clears the selection. It removes the route, restores the
                // plain icon, recentres on the old marker without the card offset, clears the
                // selection and slides the card away.
                if (clickedMarker != null) {
                    clearPolyLine();

                    handleOldMarker(clickedMarker);
                    moveCamera(true, clickedMarker);
                    clickedMarker = null;
                    slideOut();

                }
            }
        });

        // If permission is already held, updates start now; otherwise the grant continues in
        // onRequestPermissionsResult.
        if (permissionGranted())
            startLocationUpdates();
        else {
            requestLocationPermission();
        }
        // Offices that arrived before the map was ready get their markers now, because
        // onItemLoaded skipped marker creation while mMap was null.
        if (regionsModel != null)
            onItemLoaded(regionsModel);
    }

    private void clearPolyLine() {
        final List<Polyline> polylineList = getPolylineList();
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        polylineList.clear();
        // The navigation button belongs to a drawn route, so it is hidden along with the route.
        navigationButton.setVisibility(View.INVISIBLE);
    }

    private void slideIn() {
        // Over 200 ms, animates the bottom margin from minus the card height (just below the
        // screen edge) up to the layout margin. The other three margins are read once, so only the
        // bottom margin moves.
        ValueAnimator animator = ValueAnimator.ofInt(-addressView.getHeight(), bottomMargin);
        animator.setDuration(200);
        final int topMargin = params.topMargin;
        final int leftMargin = params.leftMargin;
        final int rightMargin = params.rightMargin;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.setMargins(leftMargin, topMargin, rightMargin, (int) valueAnimator.getAnimatedValue());
                addressView.setLayoutParams(params);
                addressView.setVisibility(View.VISIBLE);
            }
        });

        animator.start();
    }

    /**
     * Recentres on the marker at the current zoom level. When zoomIn is false, the centre is moved
     * down by half the card height in screen pixels. For example, with a 300 px card and the
     * marker at y=800, the new centre is at y=950, so the marker sits 150 px above the middle and
     * stays clear of the card.
     */
    private void moveCamera(final boolean zoomIn, final Marker marker) {
        LatLng center = marker.getPosition();
        int offset = zoomIn ? 0 : addressView.getHeight();
        // The projection reflects the current camera, so the offset is applied in screen pixels
        // before being turned back into a LatLng.
        Projection projection = mMap.getProjection();
        Point point = projection.toScreenLocation(center);
        point.set(point.x, point.y + (offset / 2));
        center = projection.fromScreenLocation(point);
        CameraUpdate update = CameraUpdateFactory.newLatLng(center);
        mMap.animateCamera(update, 200, new GoogleMap.CancelableCallback()
        {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void slideOut() {
        // Reverses slideIn, from the layout margin to minus the card height. The card stays
        // VISIBLE below the screen edge, and the next slideIn starts from that position.
        ValueAnimator animator = ValueAnimator.ofInt(bottomMargin, -addressView.getHeight());
        animator.setDuration(200);
        final int topMargin = params.topMargin;
        final int leftMargin = params.leftMargin;
        final int rightMargin = params.rightMargin;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.setMargins(leftMargin, topMargin, rightMargin, (int) valueAnimator.getAnimatedValue());
                addressView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Drops the marker under the selection in draw order, fades it out, switches it to the
     * unselected icon while it is invisible, then fades it back in. Each fade takes 200 ms, so the
     * whole change takes 400 ms.
     */
    private void handleOldMarker(final Marker marker) {
        marker.setZIndex(0);

        ValueAnimator markerAnimation = fadeoutMarker(marker);
        markerAnimation.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                        markerDrawableFromOptions(marker.getTitle(), false)));
                ValueAnimator inMarkerAnimation = fadeInMarker(marker);
                inMarkerAnimation.start();
            }
        });
        markerAnimation.start();
    }

    private final GoogleMap.OnMarkerClickListener onMarkerClickListener = new GoogleMap.OnMarkerClickListener()
    {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // Tapping the user's own marker only recentres with the card offset and keeps the
            // selection. Returning true stops the map's default marker handling.
            if (marker.equals(currentLocation)) {
                moveCamera(false, currentLocation);
                return true;
            }
            // Tapping the already selected marker does nothing.
            if (!marker.equals(clickedMarker)) {

                final Marker oldClickedMarker = clickedMarker;
                clickedMarker = marker;
                // The z-index of 1 draws the selection above other office markers, which
                // handleOldMarker sets back to 0.
                clickedMarker.setZIndex(1);
                ValueAnimator markerAnimation;
                long delay = 0;
                // When switching from another office, the card is already showing: the old marker
                // is restored and the new fade waits 100 ms. With no earlier selection, the card
                // slides in instead.
                if (oldClickedMarker != null) {
                    delay = 100;
                    handleOldMarker(oldClickedMarker);
                } else {
                    slideIn();
                }

                moveCamera(false, clickedMarker);
                // Shows the trimmed copy that onItemLoaded stored for this marker.
                adapter.setModel(hashMap.get(marker));
                markerAnimation = fadeoutMarker(marker);
                markerAnimation.setStartDelay(delay);
                markerAnimation.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The selected pin is swapped in while the marker is fully transparent,
                        // then faded back in.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                                markerDrawableFromOptions(marker.getTitle(), true)));
                        ValueAnimator inMarkerAnimation = fadeInMarker(marker);
                        inMarkerAnimation.start();
                    }
                });
                markerAnimation.start();


            }
            return true;
        }
    };

    /**
     * Sets each float from a ValueAnimator as the alpha of a single marker; the fade-in and
     * fade-out both use it.
     */
    class CustomAlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener
    {

        Marker marker;

        public CustomAlphaAnimationListener(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float val = (float) valueAnimator.getAnimatedValue();
            marker.setAlpha(val);
        }
    }

    /**
     * Returned unstarted, so callers can attach end listeners and start delays first.
     */
    private ValueAnimator fadeoutMarker(Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(200);
        animator.addUpdateListener(new CustomAlphaAnimationListener(marker));
        return animator;
    }

    /**
     * Loads a view animation resource and keeps its total span equal to duration; for example,
     * duration 300 with offset 100 gives a 100 ms delay and then a 200 ms run.
     */
    private Animation createAnimation(long duration, int animMarkerout, long startOffset) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animMarkerout);
        animation.setDuration(duration - startOffset);
        animation.setStartOffset(startOffset);
        return animation;
    }

    private ValueAnimator fadeInMarker(Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(200);
        animator.addUpdateListener(new CustomAlphaAnimationListener(marker));
        return animator;
    }

    /**
     * An anchor of 0.5 and 0.5 centres the icon on the position. Returns null if no bitmap was
     * produced, and onItemLoaded skips null markers.
     */
    private Marker addMarker(LatLng position, String title, boolean clicked) {
        Bitmap bitmap = markerDrawableFromOptions(title, clicked);
        if (bitmap != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(position)
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f);
            return mMap.addMarker(options);
        }
        return null;
    }

    /**
     * Inflates the marker layout without a parent, writes the marker number into it, switches the
     * pin image when clicked is true, and renders the result to a bitmap. It needs an attached
     * activity and runs for every marker and on every selection change.
     */
    private Bitmap markerDrawableFromOptions(String title, boolean clicked) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.map_marker, null);
        TextView textBasic = container.findViewById(R.id.numText);
        textBasic.setText(title);
        if (clicked) {
            AppCompatImageView pin = container.findViewById(R.id.markerPinImage);
            pin.setImageResource(R.drawable.ic_pin2);
        }
        return createDrawableFromView(getContext(), container);
    }

    /**
     * Measures and lays out the detached view using the screen size, then draws it into an
     * ARGB_8888 bitmap of its measured size. The context must be an Activity because of the cast.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new bitmap at
     * its intrinsic size, with 1 px used for any size that is not positive; a drawable reporting
     * -1 by -1 therefore yields a 1 by 1 bitmap.
     */
    public static Bitmap createBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            width = width > 0 ? width : 1;
            int height = drawable.getIntrinsicHeight();
            height = height > 0 ? height : 1;

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @Subscribe
    public void onRouteButtonClicked(OnRouteButtonClickedEvent event) {
        drawPath();
    }

    /**
     * Needs both a location fix and a selected office; otherwise it does nothing. It clears any
     * old route, builds a directions URL, and creates a download task only when no task is
     * pending. The callback sets the field back to null, so a later request can create a new task.
     */
    public void drawPath() {

        if (currentLocation != null && clickedMarker != null) {

            clearPolyLine();

            LatLng origin = currentLocation.getPosition();
            LatLng destination = clickedMarker.getPosition();

            String url = NetworkHelper.getDirectionsUrl(origin, destination);
            if (downloadMapPathTask == null) {
                downloadMapPathTask = new DownloadMapPathTask(url, new DownloadMapPathTask.OnPolilineDonwloaded()
                {
                    @Override
                    public void onDownloaded(PolylineOptions polylineOptions) {
                        // A null result, or a map that is not ready, leaves no route, but the task
                        // reference is still released below.
                        if (polylineOptions != null && mMap != null) {
                            getPolylineList().add(mMap.addPolyline(polylineOptions));

                            // The bounds cover the two route endpoints, not every point of the
                            // polyline.
                            LatLngBounds bounds = new LatLngBounds.Builder()
                                    .include(currentLocation.getPosition())
                                    .include(clickedMarker.getPosition())
                                    .build();

                            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, calculatePathZoomPadding(bounds));
                            // Any exception from the camera animation is ignored, such as
                            // newLatLngBounds failing before the map has been laid out, so the
                            // navigation button still appears.
                            try {
                                mMap.animateCamera(update);
                            } catch (Exception ignore) {

                            }
                            navigationButton.setVisibility(View.VISIBLE);
                        }
                        downloadMapPathTask = null;

                    }
                });
            }


        }


    }

    /**
     * When the endpoints differ more in latitude than in longitude, the card height is added to
     * the padding so the southern end is not hidden under the card. For example, a latitude
     * difference of 0.05 and a longitude difference of 0.02 give 45dp plus the card height; a
     * wider route gets 45dp only. The padding applies to all four sides.
     */
    private int calculatePathZoomPadding(LatLngBounds bounds) {
        final LatLng southwest = bounds.southwest;
        final LatLng northeast = bounds.northeast;
        final double latDiff = Math.abs(southwest.latitude - northeast.latitude);
        final double lonDiff = Math.abs(southwest.longitude - northeast.longitude);
        if (latDiff > lonDiff)
            return defZoomPadding + addressView.getHeight();
        else
            return defZoomPadding;
    }

    protected List<Polyline> getPolylineList() {
        if (polylineList == null) {
            polylineList = new ArrayList<>();
        }
        return polylineList;
    }

    /**
     * Toggles the adapter between expanded and collapsed, and rotates the arrow from 0 to 180
     * degrees or back over 500 ms. The flag flips only after the animator's direction has been
     * chosen.
     */
    @OnClick(R.id.expandView)
    public void onExpand() {

        if (expanded)
            adapter.hide();
        else
            adapter.expand();

        ValueAnimator animator;
        if (!expanded)
            animator = ValueAnimator.ofInt(0, 180);
        else
            animator = ValueAnimator.ofInt(180, 0);
        expanded = !expanded;

        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animVal = (int) valueAnimator.getAnimatedValue();
                expandImageView.setRotation(animVal);
            }
        });
        animator.start();
    }


    @OnClick(R.id.seeTheList)
    public void showListClicked() {
        // Works only after offices have loaded. The data reaches the list activity as a sticky
        // event, posted before the activity starts, not as intent extras.
        if (regionsModel != null) {
            StickyEventsHelper.post(new OnLoadOfficesStickyEvent(regionsModel));
            startActivityForResult(new Intent(getContext(), OfficesListActivity.class), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A selection in the list comes back as a LatLng in the "location" extra.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            LatLng location = data.getParcelableExtra("location");
            triggerMarkerClick(location);
        }
    }

    /**
     * Searches the markers in order for exact position equality, because LatLng.equals compares
     * coordinates exactly. It does nothing when there is no match or when the match is already
     * selected.
     */
    private void triggerMarkerClick(LatLng position) {
        Marker clickedMarker = null;

        for (Map.Entry<Marker, MapTestModel> stringIntegerEntry : hashMap.entrySet()) {
            if (stringIntegerEntry.getKey().getPosition().equals(position)) {
                clickedMarker = stringIntegerEntry.getKey();
                break;
            }
        }

        if (clickedMarker != null && !clickedMarker.equals(this.clickedMarker)) {

            // Expands the detail list if it is collapsed; onExpand flips the flag.
            if (!expanded) {
                expanded = false;
                onExpand();
            }

            // Reuses the marker tap handler, so the selection, card and icon changes follow the
            // same path as a tap on the map.
            onMarkerClickListener.onMarkerClick(clickedMarker);
            // Then jumps straight to zoom 16, centred on the office's own position.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
        }
    }

    @Override
    public void setFragmentTag() {

    }


    @Subscribe
    public void zxc(OnSizeChangedEvent size) {
        // When a size-change event arrives, recentres on the selected office with the card offset.
        moveCamera(false, clickedMarker);
    }

    @Override
    public void onItemLoaded(RegionsAndOfficesModel regionsAndOfficesModel) {

        // The model is stored before the readiness check, so onMapReady can replay it later.
        contentContainer.setVisibility(View.VISIBLE);
        regionsModel = regionsAndOfficesModel;
        seeTheList.setText(regionsModel.getTitle1());
        if (mMap == null)
            return;

        List<MapTestModel> testModels = new ArrayList<>();
        // Flattens every region's office list in the iteration order of the returned map's values.
        for (List<MapTestModel> models : regionsModel.getRegionsAndOffices().values()) {
            testModels.addAll(models);
        }
        int i = 0;
        for (MapTestModel model : testModels) {

            // Offices with NaN coordinates get no marker and use no number, because i grows only
            // inside this branch; for example, offices A, B with NaN, and C are numbered "1" and
            // "2".
            if (!Double.isNaN(model.getLatitude()) && !Double.isNaN(model.getLongitude())) {

                LatLng location = new LatLng(model.getLatitude(), model.getLongitude());
                Marker marker = addMarker(location, "" + (++i), false);
                if (marker != null) {
                    // The stored copy keeps only the address, phone numbers and work hours.
                    MapTestModel testModel = new MapTestModel(model.getAddress(), model.getPhoneNumbers());
                    final String workHours = model.getWorkHours();
                    testModel.setWorkHours(workHours);

                    hashMap.put(marker, testModel);
                }
            }
        }

        initCameraPosition();
    }

    private void initCameraPosition() {
        // Only before any location fix: frames all office markers with 50 px padding. After a fix,
        // onLocationChanged has already centred on the user.
        if (currentLocation == null && !hashMap.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (Marker marker : hashMap.keySet()) {
                builder.include(marker.getPosition());
            }
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Hides the content and shows an error fragment whose retry listener calls startLoading
        // again.
        contentContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        final NetworkOrServerErrorFragment instance = NetworkOrServerErrorFragment.createInstance(errorMessage);
        instance.attachListener(() -> presenter.startLoading());
        replaceFragment(R.id.fragmentContainer, instance);
    }

    @Override
    public void showLoader() {
        loaderContainer.setVisibility(View.VISIBLE);
        // Hides any error fragment left from an earlier failure while loading again.
        fragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        loaderContainer.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before the map is ready are dropped.
        if (mMap == null)
            return;
        double currentLatitude = location.getLatitude();
        double currentLongitude = location.getLongitude();
        LatLng latLng = new LatLng(currentLatitude, currentLongitude);
        // Only the first fix moves the camera, to zoom 16 on the user; later fixes just replace
        // the marker, so the camera does not follow the user.
        if (currentLocation != null) {
            currentLocation.remove();
        } else {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 16);
            mMap.moveCamera(update);
        }

        drawMarkerWithCircle(latLng);
    }

    private void drawMarkerWithCircle(LatLng position) {

        // The new marker has no title and sits at z-index 1, the same level as a selected office.
        currentLocation = mMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        createBitmapFromDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.current_location_pin))
                ))
                .zIndex(1));
    }

    @Override
    public void onConnected(Bundle bundle) {

        // The client is connected at this point, and startLocationUpdates still checks permission
        // before requesting.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public IScreen getTrackingScreen() {
        // Reports this fragment to analytics as the regions-and-offices screen.
        return Screen.REGIONS_AND_OFFICES;
    }
}
