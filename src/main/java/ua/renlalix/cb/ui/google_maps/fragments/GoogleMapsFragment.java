/*
 * Shows service points of one chosen type (branch, ATM, terminal and others) on a Google map,
 * grouped into clusters, with a details balloon and a walking route to a chosen or nearest point.
 * onCreateView builds the view and the bottom navigation, and the map arrives later in onMapReady,
 * which starts the location permission check. showMap creates the cluster manager and starts a
 * five-second loop that waits for a location fix and a network before loading points from the map
 * service. Loaded points stay in geoPoints and are filtered by the selected tab each time
 * showBranches runs. Routes come from the Directions API in walking mode, with a straight line
 * drawn when no route comes back.
 */
package ua.renlalix.cb.ui.google_maps.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.PendingResult;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import api.MapApi;
import app.network.NetworkConfig;

import app.map.clusters.BranchClusterRenderer;

import app.config.SessionData;

import app.dateutil.DateUtils;

import app.payment.model.MapArguments;
import app.payment.model.MapObjectType;

import menu.ObjectTypeMenu;

import app.navigation2.ProfileAccountRouter;

import permissions.dispatcher.PermissionRequest;

import profile.UserProfile;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util2.StringUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.MainNavigationBinding;
import ua.renlalix.cb.domain.models.BranchLocation;
import ua.renlalix.cb.domain.models.ClosestPoint;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.utils.rest.models.PrivatGeoPoint;

import app.core.GeoUtils;
import app.core.NetworkUtils;

public class GoogleMapsFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = GoogleMapsFragment.class.getCanonicalName();

    /**
     * Request keys that send the two MessageDialogFragment results back to the listeners
     * registered in onCreate. The first is for the permission rationale dialog and the second is
     * for the prompt that opens app settings.
     */
    private static final String RATIONALE_REQUEST_KEY = TAG + ":request_key_dlg_confirm_map_rationale";
    private static final String CONFIRM_REQUEST_KEY = TAG + ":request_key_dlg_confirm_map";

    private MainNavigationBinding binding;
    private ObjectTypeMenu objectTypeMenu;

    /**
     * Points returned by the map service for the last requested location. The field is null until
     * a response body is stored, and the location loop and onTabSelected treat null differently
     * from an empty list.
     */
    private List<PrivatGeoPoint> geoPoints;
    private GoogleMap map;
    /**
     * Created in showMap, so showBranches, setupMapUi and the click handlers may only run after
     * showMap.
     */
    private ClusterManager<BranchLocation> clusterManager;

    /**
     * Start point for loading and routing. It is null until a fix is found and is set back to null
     * whenever the loop finds location services turned off.
     */
    private LatLng currentLocation;
    /**
     * The branch whose balloon is open, compared by reference in onBranchSelected.
     */
    private BranchLocation selectedLocation;
    /**
     * The marker drawn in the selected hue. It gets the accent hue back when another marker is
     * clicked.
     */
    private Marker selectedMarker;

    /**
     * Route overlays added by addRouteOverlay, kept so clearOverlays can remove the previous route
     * before a new one is drawn.
     */
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();

    @Inject
    SessionData preferences;

    @Inject
    ProfileAccountRouter router;

    @Inject
    ThemeManager themeManager;

    /**
     * The self-reposting runnable from startLocationUpdates. onPause and onDestroy remove it from
     * the handler.
     */
    private Runnable locationChecker;
    /**
     * Stored by showRationaleForLocation, then resolved by the rationale dialog's result listener.
     */
    private PermissionRequest permissionRequest;
    /**
     * Each buildRoute call replaces this, so onDestroy cancels only the most recent request.
     */
    private DirectionsApiRequest directionsRequest;
    /**
     * Starts from the fragment arguments and changes on every tab selection. Loads that finish
     * later use the current value.
     */
    private MapObjectType objectType;
    /**
     * The balloon currently on screen, or null. clearSelection and onNavigateClick dismiss it and
     * reset it to null.
     */
    private Balloon balloon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(RATIONALE_REQUEST_KEY,
                this, (requestKey, result) -> {
                    // Ignored when no rationale request is pending. Result 0 is taken as the
                    // positive "allow" button and proceeds; any other result cancels the request.
                    if (permissionRequest != null) {
                        final int which = result.getInt(MessageDialogFragment.RESULT_KEY);
                        if (which == 0) {
                            permissionRequest.proceed();
                        } else {
                            permissionRequest.cancel();
                        }
                    }
                });

        getChildFragmentManager().setFragmentResultListener(CONFIRM_REQUEST_KEY,
                this, (requestKey, result) -> {
                    final int which = result.getInt(MessageDialogFragment.RESULT_KEY);
                    // Result 0 (the settings button) opens the system app-details screen for this
                    // package, where location access can be granted by hand. Any other result only
                    // closes the dialog.
                    if (which == 0) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_maps, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuClick);

        // The menu is built once per fragment and reused if the view is recreated.
        if (objectTypeMenu == null) {
            objectTypeMenu = new ObjectTypeMenu(requireActivity(), R.menu.menu_map_object_types);
        }

        // The arguments must hold MapArguments under this key, as newInstance stores them.
        // Otherwise this line fails with a NullPointerException.
        MapArguments args = getArguments().getParcelable(MapArguments.CLASS_NAME);
        objectType = args.getPointType();

        objectTypeMenu.attachTo(binding.bottomNavigation);
        setupBottomNavigation();

        // The map fragment is replaced each time the view is created. The GoogleMap arrives
        // asynchronously in onMapReady, so nothing in this method may touch map.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.map, mapFragment)
                .commit();

        binding.addFab.setOnClickListener(this::onMyLocationClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending directions call and the five-second loop, so neither callback runs
        // against a destroyed fragment.
        if (directionsRequest != null) {
            directionsRequest.cancel();
        }
        if (locationChecker != null) {
            handler.removeCallbacks(locationChecker);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Selects the tab for the type given in the arguments before any points exist. At this
        // point geoPoints is still null, so no branches are drawn yet.
        binding.bottomNavigation.setCurrentItem(tabIndexOf(objectType));
        map = googleMap;
        if (themeManager.isDark()) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.map_dark_style));
        }
        // setMyLocationEnabled in setupMapUi needs the location permission, so setup goes through
        // this permission check.
        GoogleMapsFragmentPermissionsDispatcher.initMapWithPermissionCheck(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while paused. It only starts again through startLocationUpdates.
        if (locationChecker != null) {
            handler.removeCallbacks(locationChecker);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the permission dispatcher can complete the check started in
        // onMapReady.
        GoogleMapsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public static GoogleMapsFragment newInstance(MapArguments args) {
        Bundle bundle = new Bundle();
        // Uses the same key that onCreateView reads back.
        bundle.putParcelable(MapArguments.CLASS_NAME, args);
        GoogleMapsFragment fragment = new GoogleMapsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here. The cluster manager must exist before startLocationUpdates can start a
     * load that ends in showBranches, and before setupMapUi registers it as a map listener.
     */
    void showMap() {
        clusterManager = new ClusterManager<>(requireActivity(), map);
        startLocationUpdates();
        setupMapUi();
    }

    void onLocationPermissionDenied() {
        // Hides the spinner and reports the error through the router. The map stays without
        // location features or points.
        binding.progressBar.setVisibility(View.GONE);
        router.showError(getString(R.string.err_location_not_permission));
    }

    void onLocationNeverAskAgain() {
        // The isAdded guard keeps a detached fragment from showing the dialog.
        if (isAdded()) {
            String message = getString(R.string.err_location_not_permission);
            // This dialog offers the settings screen, and its result goes to the
            // CONFIRM_REQUEST_KEY listener from onCreate.
            new MessageDialogFragment.Builder()
                    .setMessage(message)
                    .setRequestKey(CONFIRM_REQUEST_KEY)
                    .setPositiveButtonText(getString(R.string.settings))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    void showRationaleForLocation(PermissionRequest request) {
        if (isAdded()) {
            // Kept so the RATIONALE_REQUEST_KEY listener can proceed or cancel once the user
            // answers.
            permissionRequest = request;
            String message = getString(R.string.err_location_not_permission);
            new MessageDialogFragment.Builder()
                    .setMessage(message)
                    .setRequestKey(RATIONALE_REQUEST_KEY)
                    .setPositiveButtonText(getString(R.string.button_allow))
                    .setNegativeButtonText(getString(R.string.button_deny))
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @SuppressLint("MissingPermission")
    private void setupMapUi() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The cluster manager regroups items each time the camera stops moving.
        map.setOnCameraIdleListener(clusterManager);
        map.getUiSettings().setMapToolbarEnabled(false);
        // The built-in button is turned off; addFab recentres the map through onMyLocationClick
        // instead.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        // The camera zoom is kept between 12 and 18.5, which also bounds onClusterClick and
        // drawRouteTo.
        map.setMinZoomPreference(12f);
        map.setMaxZoomPreference(18.5f);
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        // Marker clicks go through onMarkerClick, which recolours the markers and then forwards
        // the click to the cluster manager, so the item and cluster listeners below still fire.
        map.setOnMarkerClickListener(this::onMarkerClick);
        clusterManager.setOnClusterItemClickListener(this::onBranchSelected);
        clusterManager.setOnClusterClickListener(this::onClusterClick);
    }

    private void requestGeoPoints(LatLng currentLocation) {
        // A new Retrofit client is built on every request. It uses the map base URL from
        // NetworkConfig and the profile's HTTP client.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(NetworkConfig.baseUrls.get("map_base_url"))
                .client(UserProfile.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        MapApi mapApi = restAdapter.create(MapApi.class);
        // The call runs on the IO scheduler and delivers on the main thread. checkResponse turns
        // non-200 replies into errors, so those reach onGeoPointsError instead of
        // onGeoPointsLoaded.
        unsubscribeOnDestoyView(mapApi
                .getBranches(currentLocation.latitude, currentLocation.longitude, 50)
                .map(GoogleMapsFragment::checkResponse)
                .map(Response::body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onGeoPointsLoaded, this::onGeoPointsError));
    }

    private boolean onMarkerClick(Marker marker) {
        // Gives the previously selected marker the theme accent hue back, taken from hsv[0] after
        // colorToHSV. If defaultMarker rejects the hue, the exception is swallowed and the old
        // icon stays.
        if (selectedMarker != null) {
            int color = themeManager.getTheme().getAccentColor();
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            try {
                BitmapDescriptor descriptor = BitmapDescriptorFactory.defaultMarker(hsv[0]);
                selectedMarker.setIcon(descriptor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Hue 0 is red, which marks the clicked marker as selected.
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f));
        selectedMarker = marker;
        clusterManager.onMarkerClick(marker);
        // Returning true consumes the click, so the map does not centre on the marker or open its
        // own info window.
        return true;
    }

    private void moveToCurrentLocation() {
        // Centres on the user at zoom 16, then loads branches around that same location.
        moveCamera(currentLocation, 16f);
        requestGeoPoints(currentLocation);
    }

    private void setupBottomNavigation() {
        binding.bottomNavigation.setShowTriangles(false);
        binding.bottomNavigation.setBehaviorTranslationEnabled(false);
        binding.bottomNavigation.setTranslucentNavigationEnabled(false);
        binding.bottomNavigation.setUseElevation(false);
        binding.bottomNavigation.setTitleTextSizeInSp(10f, 10f);
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        binding.bottomNavigation.setInactiveColor(themeManager.getTheme().getInactiveColor());
        binding.bottomNavigation.setAccentColor(themeManager.getTheme().getAccentColor());
        binding.bottomNavigation.setDefaultBackgroundColor(Color.TRANSPARENT);
        // Tab changes are handled in onTabSelected, which maps the position back to a type through
        // the menu.
        binding.bottomNavigation.setOnTabSelectedListener(this::onTabSelected);
    }

    private boolean onTabSelected(int position, boolean wasSelected) {
        // Any open balloon is dismissed first. While geoPoints is still null nothing more happens
        // here, and the next successful load shows the new type through objectType.
        clearSelection();
        MapObjectType type = objectTypeFromMenu(position);
        objectType = type;
        if (geoPoints != null) {
            // An empty but non-null list means the last load found nothing, so only a toast
            // appears.
            if (geoPoints.size() == 0) {
                if (isAdded() && getContext() != null) {
                    showToast(getContext().getResources().getString(R.string.err_mapobjectsnotfound));
                }
            } else {
                showBranches(objectTypeFromMenu(position).getValue());
            }
        }
        return true;
    }

    private void clearSelection() {
        if (balloon != null) {
            balloon.dismiss();
            balloon = null;
        }
        selectedLocation = null;
    }

    private boolean onBranchSelected(BranchLocation branchLocation) {
        // This is a reference comparison. Clicking the same item again keeps its balloon open, and
        // both paths consume the click.
        if (selectedLocation != branchLocation) {
            clearSelection();
            selectedLocation = branchLocation;
            if (selectedLocation != null) {
                showMarkerBalloon(branchLocation);
            }
            return true;
        }
        return true;
    }

    private void showMarkerBalloon(BranchLocation marker) {
        // Inflated without a parent because the balloon hosts this view.
        final View markerView = getLayoutInflater().inflate(R.layout.custom_maps_marker_view, null);
        final TextView objecttype = markerView.findViewById(R.id.objecttype);
        final TextView address = markerView.findViewById(R.id.address);
        final TextView worktime = markerView.findViewById(R.id.worktime);
        final View line = markerView.findViewById(R.id.line);
        final View navigateButton = markerView.findViewById(R.id.navigateButton);
        // The navigate button routes from currentLocation to this branch and closes the balloon.
        navigateButton.setOnClickListener(v -> onNavigateClick(marker, v));

        objecttype.setTextColor(themeManager.getTheme().getTextColor());
        address.setTextColor(themeManager.getTheme().getTextColor());
        worktime.setTextColor(themeManager.getTheme().getTextColor());

        line.setBackgroundColor(themeManager.getTheme().getLineColor());

        objecttype.setText(marker.getTitle());
        address.setText(marker.getSnippet());
        worktime.setText(marker.getWorkTime());

        // The balloon is full width minus 16 on each side, stays open when touches land outside
        // it, and is bound to this fragment's lifecycle.
        balloon = new Balloon.Builder(requireContext())
                .setDismissWhenTouchOutside(false)
                .setFocusable(false)
                .setLayout(markerView)
                .setWidthRatio(1f)
                .setCornerRadius(8f)
                .setMarginLeft(16)
                .setMarginRight(16)
                .setBackgroundColor(themeManager.getTheme().getBalloonColor())
                .setIsVisibleArrow(false)
                .setLifecycleOwner(this)
                .build();

        // Anchored above the bottom navigation instead of the marker, so it stays put while the
        // map moves.
        balloon.showAlignTop(binding.bottomNavigation);
    }

    private boolean onClusterClick(Cluster<BranchLocation> branchLocationCluster) {
        // Zooms in one whole step. At zoom 13.4 the target is floor(14.4) = 14, and at 14.0 it is
        // 15.
        final float zoom = (float) Math.floor(map.getCameraPosition().zoom + 1);
        // Animates over 300 ms to the cluster's position. Returning true stops the default marker
        // behaviour.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(branchLocationCluster.getPosition(), zoom), 300, null);
        return true;
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void onNavigateClick(BranchLocation location, View v) {
        if (balloon != null) {
            balloon.dismiss();
            balloon = null;
        }
        // No route is drawn without a known start point. createClosestPoint also reads
        // currentLocation.
        if (currentLocation == null) {
            return;
        }
        // Removes the last route, then builds a new one to this branch using its distance from the
        // user.
        clearOverlays();
        ClosestPoint selectedPoint = createClosestPoint(location.getPosition());
        buildRoute(currentLocation, selectedPoint);
    }

    private void addRouteOverlay(PolylineOptions lineOptions, CircleOptions circleOptions) {
        // Both overlays share one blue colour. The circle, with a 2.3 m radius, marks the route
        // start, and both are recorded for clearOverlays.
        int color = ContextCompat.getColor(requireContext(), R.color.lightishBlue);
        lineOptions.width(8).color(color);
        circleOptions.fillColor(color);
        circleOptions.strokeColor(color);
        circleOptions.radius(2.3f);
        Polyline line = map.addPolyline(lineOptions);
        polylines.add(line);
        Circle circle = map.addCircle(circleOptions);
        circles.add(circle);
    }

    private void moveCamera(LatLng geoPoint, float zoom) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(geoPoint, zoom));
    }

    /**
     * The no-argument Handler binds to the thread that constructs the fragment, so locationChecker
     * runs there and touches views directly.
     */
    final Handler handler = new Handler();

    private void startLocationUpdates() {
        // Removes any earlier runnable so only one loop is ever posted.
        if (locationChecker != null) {
            handler.removeCallbacks(locationChecker);
        }
        LatLng lastLatLng = getLastKnownLatLng();
        // Tries once right away when a fix and a network are both available, before waiting for
        // the first tick.
        if (lastLatLng != null && NetworkUtils.isNetworkAvailable(getContext())) {
            currentLocation = lastLatLng;
            showLoading();
            moveToCurrentLocation();
        }

        // Re-checks location and network state every 5 seconds
        locationChecker = new Runnable() {
            // Throttles the "no location" toast. Starting at 0, ticks one to four raise it to 4,
            // and tick five shows the toast and leaves it at 1. After that, every fourth failed
            // tick (about 20 s) shows it again.
            int toastCounter = 0;

            @Override
            public void run() {
                Log.d("checkLocationService", "runned");
                // With location services off, the start point is dropped, so the next tick with
                // services on reloads from a fresh fix.
                if (!isLocationEnabled()) {
                    currentLocation = null;
                    hideLoading();
                    showToast(getContext().getResources().getString(R.string.err_gps));
                } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showToast(getContext().getResources().getString(R.string.err_not_network_connection));
                } else {
                    // A failed or null load leaves geoPoints null. Each tick with a fix then
                    // repeats moveToCurrentLocation, which requests points again until some
                    // arrive.
                    if (currentLocation == null || geoPoints == null) {
                        LatLng lastKnownLatLng = getLastKnownLatLng();
                        if (lastKnownLatLng != null) {
                            currentLocation = lastKnownLatLng;
                            showLoading();
                            moveToCurrentLocation();
                        } else {
                            hideLoading();
                            if (toastCounter == 4) {
                                showToast(getContext().getResources().getString(R.string.err_nulllocation));
                                toastCounter = 0;
                            }
                            toastCounter++;
                        }
                    }
                }
                // Reposts itself after every run, whatever branch was taken, so the loop runs
                // until it is removed.
                handler.postDelayed(this, 5000);
            }
        };

        // The first tick runs 5 s after start.
        handler.postDelayed(locationChecker, 5000);
        binding.progressBar.setVisibility(View.GONE);
    }

    private boolean isLocationEnabled() {
        LocationManager service = ContextCompat.getSystemService(requireContext(), LocationManager.class);
        boolean enabled = false;
        try {
            if (service != null) {
                // Counts as enabled if either the network or the GPS provider is on. A missing
                // service or any exception gives false.
                enabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception exception) {
            // ignore
        }
        return enabled;
    }


    private void clearOverlays() {
        // Each overlay is removed from the map before the lists are emptied.
        for (Polyline p : polylines) {
            p.remove();
        }
        for (Circle c : circles) {
            c.remove();
        }
        polylines.clear();
        circles.clear();
    }

    /**
     * Must run right after buildRoute, which prepares directionsRequest for this same destination.
     */
    private void drawRouteTo(LatLng pointA, ClosestPoint selectedPoint) {
        LatLng pointB = selectedPoint.getClosestPoint();
        CircleOptions circleOptions = new CircleOptions();
        PolylineOptions polylineOptions = new PolylineOptions();
        // The start circle is centred on pointA, whichever way the line is drawn.
        circleOptions.center(new LatLng(pointA.latitude, pointA.longitude));
        // Under 10 m, a direct segment is drawn and no directions call is made. For example, a
        // distance of 7 m gives a two-point line from pointA to the branch.
        if (selectedPoint.getDistance() < 10d) {
            binding.progressBar.setVisibility(View.GONE);
            polylineOptions.add(new LatLng(pointA.latitude, pointA.longitude));
            polylineOptions.add(selectedPoint.getClosestPoint());
            addRouteOverlay(polylineOptions, circleOptions);
        } else {
            // setCallback sends the request asynchronously. The callbacks run off the main thread,
            // so drawing is posted with runOnUiThread, and only while the fragment is still
            // attached.
            directionsRequest.setCallback(new PendingResult.Callback<DirectionsResult>() {
                @Override
                public void onResult(DirectionsResult result) {
                    Log.d("getGeoCoding", "success");
                    if (getActivity() != null && GoogleMapsFragment.this.isAdded()) {
                        // A reply with no routes is treated like a failure.
                        if (result.routes == null || result.routes.length == 0) {
                            getActivity().runOnUiThread(() -> fallbackToStraightLine(polylineOptions, pointA, pointB, circleOptions));
                            return;
                        }
                        // The line runs from the start point, through the decoded overview path of
                        // the first route, to the destination, so it touches both exact points.
                        List<com.google.maps.model.LatLng> points = result.routes[0].overviewPolyline.decodePath();
                        polylineOptions.add(new LatLng(pointA.latitude, pointA.longitude));
                        for (int i = 0; i < points.size(); i++) {
                            polylineOptions.add(new LatLng(points.get(i).lat, points.get(i).lng));
                        }
                        polylineOptions.add(new LatLng(pointB.latitude, pointB.longitude));
                        getActivity().runOnUiThread(() -> drawDirectionRoute(polylineOptions, circleOptions));
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e("getGeoCoding", e.toString());
                    if (getActivity() != null && GoogleMapsFragment.this.isAdded()) {
                        getActivity().runOnUiThread(() -> fallbackToStraightLine(polylineOptions, pointA, pointB, circleOptions));
                    }
                }

                private void drawDirectionRoute(PolylineOptions polylineOptions, CircleOptions circleOptions) {
                    addRouteOverlay(polylineOptions, circleOptions);
                    binding.progressBar.setVisibility(View.GONE);
                }

                private void fallbackToStraightLine(PolylineOptions polylineOptions, LatLng pointA, LatLng pointB, CircleOptions circleOptions) {
                    polylineOptions.add(new LatLng(pointA.latitude, pointA.longitude));
                    polylineOptions.add(new LatLng(pointB.latitude, pointB.longitude));
                    addRouteOverlay(polylineOptions, circleOptions);
                    // Shows the server error toast as well, so the user knows the straight line is
                    // not a real route.
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_googleserver), Toast.LENGTH_SHORT).show();
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        }

        // The camera moves at once, before any route arrives, centred on the destination with a
        // zoom taken from the capped distance.
        moveCamera(selectedPoint.getClosestPoint(), GeoUtils.zoomForDistance(selectedPoint.getDistance()));
    }

    private void hideLoading() {
        // Hides and shows addFab, the my-location button, not the progress bar.
        binding.addFab.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.addFab.setVisibility(View.VISIBLE);
    }

    private void showBranches(String type) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // map.clear removes every marker and overlay, including the last route.
        this.map.clear();
        LatLng lastKnownLatLng = getLastKnownLatLng();
        // When a last known fix exists, the nearest point of this type gets a walking route
        // automatically. This uses a fresh fix, not currentLocation.
        if (lastKnownLatLng != null) {
            ClosestPoint selectedPoint = findClosestPoint(lastKnownLatLng, type);
            buildRoute(lastKnownLatLng, selectedPoint);
        }
        clusterManager.clearItems();
        int size = geoPoints.size();
        String unactiveWorkTime = getResources().getString(R.string.working_time_holiday);
        String activeWorkTime = getResources().getString(R.string.working_time_today);

        BranchLocation marker;
        for (int i = 0; i < size; i++) {
            // Only points of the requested type whose isActive is exactly the string "1" become
            // cluster items.
            if (geoPoints.get(i).getItemType().equals(type) &&
                    geoPoints.get(i).getIsActive().equals("1")) {
                marker = new BranchLocation(geoPoints.get(i).getGoogleCoordsLat(),
                        geoPoints.get(i).getGoogleCoordsLng());
                marker.setTitle(StringUtils.unescapeXml(geoPoints.get(i).getTitle()));
                // The snippet reads as "city, location type location title, details", with XML
                // entities in each part unescaped.
                marker.setSnippet(StringUtils.unescapeXml(geoPoints.get(i).getCityTitle()) + ", " +
                        StringUtils.unescapeXml(geoPoints.get(i).getLocationType()) + " " +
                        StringUtils.unescapeXml(geoPoints.get(i).getLocationTitle()) + ", " +
                        StringUtils.unescapeXml(geoPoints.get(i).getLocationDetails()));

                String workTime = getTodayWorkTime(geoPoints.get(i));
                // A null or empty work time shows the holiday text. Otherwise the "today" label is
                // followed by the hours.
                if (workTime == null || workTime.equals("")) {
                    marker.setWorkTime(unactiveWorkTime);
                } else {
                    marker.setWorkTime(activeWorkTime + " " + workTime);
                }
                clusterManager.addItem(marker);
            }
        }
        clusterManager.cluster();
        clusterManager.setRenderer(new BranchClusterRenderer(getActivity(), map, clusterManager, themeManager));
    }

    /**
     * Measures from currentLocation, which must be non-null, to the given point. The result is
     * capped at 99999 m, the same ceiling findClosestPoint starts from.
     */
    private ClosestPoint createClosestPoint(LatLng geoPoint) {
        double latitude = geoPoint.latitude;
        double longitude = geoPoint.longitude;
        int distance = GeoUtils.distanceMeters(latitude, longitude,
                currentLocation.latitude,
                currentLocation.longitude);
        if (distance >= 99999) distance = 99999;
        ClosestPoint closestPoint = new ClosestPoint();
        closestPoint.setClosestPoint(geoPoint);
        closestPoint.setDistance(distance);
        return closestPoint;
    }

    /**
     * A linear scan over points of itemType, active or not. If none is closer than 99999 m, index
     * stays 0, and the result is the list's first point with distance 99999. geoPoints must be
     * non-empty, which every path into showBranches checks.
     */
    private ClosestPoint findClosestPoint(LatLng pos, String itemType) {
        int min = 99999;
        int index = 0;
        int count = geoPoints.size();

        for (int i = 0; i < count; i++) {
            if (geoPoints.get(i).getItemType().equals(itemType)) {
                int distance = GeoUtils.distanceMeters(pos.latitude,
                        pos.longitude,
                        geoPoints.get(i).getGoogleCoordsLat(),
                        geoPoints.get(i).getGoogleCoordsLng());
                // The strict comparison means the earliest point wins among equal distances.
                if (distance < min) {
                    min = distance;
                    index = i;
                }
            }
        }

        ClosestPoint point = new ClosestPoint();
        point.setClosestPoint(new LatLng(geoPoints.get(index).getGoogleCoordsLat(),
                geoPoints.get(index).getGoogleCoordsLng()));
        point.setDistance(min);
        return point;
    }

    @SuppressLint("MissingPermission")
    private LatLng getLastKnownLatLng() {
        LatLng latLng;
        try {
            LocationManager locationManager = ContextCompat.getSystemService(requireContext(), LocationManager.class);

            // Tries the network provider first, then the best enabled provider with fine accuracy,
            // then GPS. The first non-null last-known fix is used.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                String provider = locationManager.getBestProvider(criteria, true);
                location = locationManager.getLastKnownLocation(provider);
            }
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null) {
                return null; // System was unable to get the last known location. Location tracking has to be enabled.
            }
            double currentLatitude = location.getLatitude();
            double currentLongitude = location.getLongitude();
            latLng = new LatLng(currentLatitude, currentLongitude);
        } catch (Exception ex) {
            return null;
        }
        return latLng;
    }

    private static <T> Response<T> checkResponse(Response<T> r) throws Exception {
        // Only status 200 passes. Any other code, including another 2xx, throws and sends the
        // stream to onGeoPointsError.
        if (r.code() != 200) {
            throw new Exception("Invalid response");
        }
        return r;
    }

    private void onGeoPointsLoaded(List<PrivatGeoPoint> points) throws Exception {
        // Stored even when null or empty. Null makes the location loop retry, and empty makes tab
        // changes show the not-found toast.
        geoPoints = points;
        if (points != null && points.size() > 0) {
            Log.d("loadGeoPoints", "success");
            showBranches(objectType.getValue());
        } else {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.err_mapobjectsnotfound),
                    Toast.LENGTH_SHORT).show();
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    private void onGeoPointsError(Throwable e) throws Exception {
        // Only shows a toast. geoPoints keeps its previous value, so if it is still null the
        // location loop requests again.
        Toast.makeText(getActivity(), getResources().getString(R.string.err_mapserver),
                Toast.LENGTH_SHORT).show();
    }

    private void buildRoute(LatLng pointA, ClosestPoint selectedPoint) {
        binding.progressBar.setVisibility(View.VISIBLE);
        LatLng pointB = selectedPoint.getClosestPoint();
        // A new GeoApiContext with the key from string resources is built for each route.
        GeoApiContext geoContext = new GeoApiContext.Builder().apiKey(getString(R.string.google_maps_key)).build();
        // Replaces directionsRequest. drawRouteTo then either sends it or skips it when the
        // distance is under 10 m.
        directionsRequest = DirectionsApi.newRequest(geoContext);
        directionsRequest.origin(new com.google.maps.model.LatLng(pointA.latitude, pointA.longitude));
        directionsRequest.destination(new com.google.maps.model.LatLng(pointB.latitude, pointB.longitude));
        directionsRequest.mode(TravelMode.WALKING);
        drawRouteTo(pointA, selectedPoint);
    }

    private void onTitleMenuClick(TitleViewItem titleViewItem) {
        // Compares the item's displayed text with "menu" and treats a match as back navigation.
        if ("menu".equals(titleViewItem.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

    private void onMyLocationClick(View v) {
        // Does nothing until a start point is known.
        if (currentLocation != null) {
            moveCamera(currentLocation, 16f);
        }
    }

    /**
     * These indexes must match the item order of the menu that objectTypeFromMenu reads. Otherwise
     * the tab chosen in onMapReady would not show objectType.
     */
    private int tabIndexOf(MapObjectType objectType) {
        switch (objectType) {
            case VIP:
                return 1;
            case ATM:
                return 2;
            case TERMINAL:
                return 3;
            case POSTAMAT:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * The switch treats 1 as Sunday through 7 as Saturday. Any other value returns null, which
     * showBranches shows as the holiday text.
     */
    private String getTodayWorkTime(PrivatGeoPoint point) {
        String workTime = null;
        switch (DateUtils.getDayOfWeek()) {
            case 1:
                workTime = point.getWorkTimeSun();
                break;
            case 2:
                workTime = point.getWorkTimeMon();
                break;
            case 3:
                workTime = point.getWorkTimeTue();
                break;
            case 4:
                workTime = point.getWorkTimeWed();
                break;
            case 5:
                workTime = point.getWorkTimeThu();
                break;
            case 6:
                workTime = point.getWorkTimeFri();
                break;
            case 7:
                workTime = point.getWorkTimeSat();
                break;
        }
        return workTime;
    }

    private MapObjectType objectTypeFromMenu(int pos) {
        // Maps the tab's menu item id to a type. Any id other than these four throws
        // IllegalArgumentException out of onTabSelected.
        final MenuItem menuItem = objectTypeMenu.getMenuItem(pos);
        switch (menuItem.getItemId()) {
            case R.id.map_type_atm:
                return MapObjectType.ATM;
            case R.id.map_type_branch:
                return MapObjectType.BRANCH;
            case R.id.map_type_terminal:
                return MapObjectType.TERMINAL;
            case R.id.map_type_vip:
                return MapObjectType.VIP;
            default:
                throw new IllegalArgumentException("unsupported object type");
        }
    }
}
