/*
 * Shows one tracked position on a map, rebuilt from string intent extras, with a list of the
 * application's recent events below it. onCreate binds the layout, builds a Position from the
 * extras and, when a session token exists, requests the map; otherwise it forwards the same extras
 * to the login screen. Once the map is ready, onMapReady styles it, draws the position's marker
 * through addPositionMarker, centres the camera and starts repository loads, one of them through
 * fetchTrackedData. The application's recentItems list is shared by marker drawing and the list
 * adapter, and currentPosition links marker drawing to buildSnippet. Back and up navigation start
 * a parent screen first unless the screen was opened from alerts.
 */
package py.com.globalsat.mobiletracking.ui.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import py.com.globalsat.mobiletracking.GlobalsatApplication;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import py.com.globalsat.mobiletracking.domain.entity.Position;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.login.LoginActivity;
import py.com.globalsat.mobiletracking.ui.main.MainActivity;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;

import unnamed.ActionCoroutine;
import unnamed.ActivityComponentManager;
import unnamed.ActivityViewModelProducer;
import unnamed.AlertTripBinding;
import unnamed.AppLog;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Reflection;
import unnamed.ClickHandler;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineBuilders;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import unnamed.ItemClickHandler;
import unnamed.MapCallback;
import unnamed.MapEventListener;
import unnamed.MarkerHolder;
import unnamed.MultiWrapper;
import unnamed.MutableState;
import unnamed.PositionAdapter;
import com.google.android.gms.maps.model.Polyline;
import unnamed.SavedStateHolder;
import unnamed.TargetLoadCoroutine;
import unnamed.TargetRepository;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToolbarBinding;
import unnamed.TrackedPositionCoroutine;
import unnamed.TrackedTripSource;
import unnamed.RecentTripState;
import unnamed.UserPrefs;
import unnamed.ViewModelFactories;
import androidx.viewbinding.ViewBindings;

/**
 * Implements the map-ready and camera-idle callbacks itself and exposes its dependency component
 * through the lazily built component manager.
 */
public final class AlertRecentTripActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, ComponentManagerProvider {
    public static final int INITIAL_STATE;
    /**
     * Saved-state holder taken from the component manager in setupMap; its extras are cleared
     * again in onDestroy.
     */
    public SavedStateHolder mapController;
    /**
     * Volatile so the double-checked creation in getMapHelper publishes a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager mapHelper;
    @Inject
    public Context appContext;
    @Inject
    public UserPrefs userPrefs;
    public Polyline routeLine;
    /**
     * Picasso target wrapping the marker whose remote icon is loading; a new holder is made for
     * each marker drawn with an event icon.
     */
    public MarkerHolder markerHolder;
    /**
     * The single position marker this screen keeps; addPositionMarker removes it before drawing
     * the next one.
     */
    public Marker currentMarker;
    public PositionAdapter adapter;
    public Position lastPosition;
    /**
     * Written to the instance state bundle under positions only when non-empty; it must be an
     * ArrayList for that cast to succeed.
     */
    public List positions;
    /**
     * Position rebuilt from the launch extras in onCreate; onMapReady and fetchTrackedData read
     * it, so it must be set before the map is requested.
     */
    public Position trackedPosition;
    /**
     * Raw string extras exactly as received; redirectToLogin forwards them under the same keys.
     */
    public String positionId;
    /**
     * Numeric form of targetId, null when the target_id extra is absent.
     */
    public Long parsedTargetId;
    public String targetId;
    public String ignition;
    public String identifier;
    public String gpsTime;
    public String updateTime;
    public String latitude;
    public String longitude;
    public String location;
    public String eventName;
    public String eventId;
    public String speed;
    public String heading;
    public String mainBattery;
    public String backBattery;
    public String odometer;
    public Target target;
    /**
     * Last position passed to addPositionMarker with a ready map; buildSnippet formats it.
     */
    public Position currentPosition;
    public GoogleMap googleMap;
    public AlertTripBinding viewBinding;
    /**
     * Set from the opened_from_alerts extra; when true, back and up only finish this screen
     * without starting another.
     */
    public boolean openedFromAlerts;
    public final Object lock = new Object();
    public boolean initialized = false;
    /**
     * Resolves the TargetRepository view model on the first getValue call, not at construction.
     */
    public final ViewModelLazy viewModel;

    static {
        INITIAL_STATE = 0;
    }

    public AlertRecentTripActivity() {
        // Registers a callback that runs once a context becomes available to the activity.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
        // The three producers, tagged 0, 1 and 2, fill the store, factory and extras slots of
        // ViewModelLazy respectively.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TargetRepository.class), new ActivityViewModelProducer(this, 1),
                factoryProducer, new ActivityViewModelProducer(this, 2));
    }

    /**
     * Builds the component manager at most once: the unlocked null check skips the lock on later
     * calls, and the second check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public final ActivityComponentManager getMapHelper() {
        if (mapHelper == null) {
            Object monitor;
            monitor = lock;
            synchronized (monitor) {
                if (mapHelper == null) {
                    mapHelper = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return mapHelper;
    }

    /**
     * Replaces the screen's marker with one for the given position and returns it, or returns null
     * when the map is not ready or the position is null; the old marker is removed in both cases,
     * so the caller should store the result in currentMarker as onMapReady does. With isArrow
     * false the icon comes from the matching recent event; with isArrow true a bundled arrow
     * bitmap is rotated by bearing degrees.
     */
    public final Marker addPositionMarker(Position position, boolean isArrow, double bearing) {
        Marker previousMarker = currentMarker;
        if (previousMarker != null) {
            previousMarker.hideInfoWindow();
            Marker markerToRemove = currentMarker;
            markerToRemove.remove();
        }
        if (this.googleMap != null && position != null) {
            this.currentPosition = position;
            position.getEvent();
            if (position.getIgn() == 2) {
                position.getSpeed();
            }
            NewEvent event;
            String eventIcon;
            BitmapDescriptor icon;
            if (!isArrow) {
                event = null;
                // Takes the first recent event whose id equals the position's event id; with no
                // match or an empty list, event stays null and getEventIcon receives null.
                if (!((GlobalsatApplication) appContext).recentItems.isEmpty()) {
                    ArrayList events = ((GlobalsatApplication) appContext).recentItems;
                    int size = events.size();
                    for (int index = 0; index < size; index++) {
                        NewEvent candidate = (NewEvent) events.get(index);
                        if (position.getEventId() == candidate.getIdEvent()) {
                            event = candidate;
                            break;
                        }
                    }
                }
                eventIcon = position.getEventIcon(event);
                icon = null;
            } else {
                // The arrow bitmap is rotated by bearing degrees, so a bearing of 90 turns it a
                // quarter turn; createBitmap sizes the result to the rotated bounds and filters it
                // because of the true flag.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131230842);
                Matrix matrix = new Matrix();
                matrix.postRotate((float) bearing);
                icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true));
                event = null;
                // An empty eventIcon means no remote icon load follows.
                eventIcon = "";
            }
            // An icon name containing ic_new_arrow is replaced by the position's own icon, and
            // clearing eventIcon skips the Picasso load further down.
            if (StringsKt.contains(eventIcon, "ic_new_arrow", false)) {
                icon = position.getIcon(this);
                eventIcon = "";
            }
            MarkerOptions options = new MarkerOptions();
            options.position(position.getLatLng());
            options.visible = false;
            // Pin icons are anchored at their bottom centre so the tip sits on the coordinate;
            // every other marker, arrows included, is centred on it.
            if (event != null && event.getIcon().getPin()) {
                if (event.getIcon().getPin()) {
                    options.anchorU = 0.5F;
                    options.anchorV = 1.0F;
                }
            } else {
                options.anchorU = 0.5F;
                options.anchorV = 0.5F;
            }
            if (icon != null) {
                options.icon = icon;
            }
            // Event markers get z-index 2 and arrows 1, so an event marker is drawn above an arrow
            // at the same place.
            if (!isArrow) {
                options.zIndex = 2.0F;
            } else {
                options.zIndex = 1.0F;
            }
            GoogleMap map = this.googleMap;
            Marker marker = map.addMarker(options);
            if (marker != null) {
                marker.showInfoWindow();
            }
            // Only a non-empty eventIcon starts a download; the holder is bound to the new marker
            // so the loaded image is applied to it.
            if (!"".equals(eventIcon)) {
                if (markerHolder != null) {
                    markerHolder = null;
                }
                markerHolder = new MarkerHolder(marker);
                // Pin icons are resized to a dimension resource in both width and height, other
                // event icons to a fixed 64 by 64 pixels; both show the same placeholder while
                // loading.
                if (event != null && event.getIcon().getPin()) {
                    RequestCreator request = Picasso.get().load(eventIcon);
                    int width = (int) getResources().getDimension(2131165741);
                    int height = (int) getResources().getDimension(2131165741);
                    request.resize(width, height);
                    request.placeholder(2131231039);
                    MarkerHolder holder = markerHolder;
                    request.into(holder);
                    return marker;
                }
                RequestCreator request = Picasso.get().load(eventIcon);
                request.resize(64, 64);
                request.placeholder(2131231039);
                MarkerHolder holder = markerHolder;
                request.into(holder);
            }
            return marker;
        }
        return null;
    }

    /**
     * Builds the info text for currentPosition: GPS time and address on two lines, then either the
     * extra readings or, when none apply, the coordinates; returns an empty string when no
     * position has been drawn yet.
     */
    public final String buildSnippet() {
        Position position = this.currentPosition;
        if (position != null) {
            String header = Intrinsics.stringPlus(position.getGpsTime(), "\n");
            String address = position.getAddress(this);
            String text = header + address + "\n";
            Target currentTarget = this.target;
            String details;
            // RPM is added only when a target is set and its showRpm flag equals 1.
            if (currentTarget != null && currentTarget.getShowRpm() == 1) {
                details = getString(2131952080) + " " + position.getRpm() + " ";
            } else {
                details = "";
            }
            // Null or empty temperatures are left out; the value -40 is shown as N/D, any other,
            // for example 85, as 85 followed by ˚C.
            if (position.getEngTemp() != null && !Objects.equals(position.getEngTemp(), "")) {
                details = details + getString(2131951782) + " "
                        + (Objects.equals(position.getEngTemp(), "-40") ? "N/D "
                                : Intrinsics.stringPlus(position.getEngTemp(), "\u02daC "));
            }
            if (position.getFuelL() != null && !Objects.equals(position.getFuelL(), "")) {
                details = details + getString(2131952127) + " " + position.getFuelL() + "%";
            }
            // Example: no target, no temperature and no fuel leave details empty, so the text ends
            // with the position's coordinate string instead.
            String tail = details.length() == 0 ? position.getLatLngString() : details;
            return "" + text + tail;
        }
        return "";
    }

    /**
     * Starts loading the tracked target's data up to the tracked position's GPS time. Needs
     * parsedTargetId and trackedPosition to be set, as onCreate does before requesting the map; a
     * null target id throws when unboxed.
     */
    public final void fetchTrackedData() {
        TargetRepository repository = (TargetRepository) viewModel.getValue();
        Long targetIdValue = this.parsedTargetId;
        long longValue = targetIdValue;
        Position position = this.trackedPosition;
        String endDate = position.getGpsTime();
        TrackedTripSource source = new TrackedTripSource(repository);
        MutableState state = repository._state;
        // The repository state is replaced with a copy whose first flag is true before the
        // coroutine is launched.
        state.updateState(null, RecentTripState.copy((RecentTripState) state.getValue(), true, null, null, null, 30));
        CoroutineScope scope = ViewModelKt.getViewModelScope(repository);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The load runs in the repository's view model scope on the main dispatcher, combined with
        // the TrackedTripSource context element.
        CoroutineBuilders.launch(scope, dispatcher.plus(source),
                new TargetLoadCoroutine(repository, longValue, endDate, null), 2);
    }

    /**
     * Runs the base onCreate first. The creation extras are stored only when the application
     * provides components and the holder is still empty, so a retained holder keeps its extras
     * across recreation.
     */
    public final void setupMap(Bundle bundle) {
        super.onCreate(bundle);
        // getMapHelper creates the component manager here if this is its first use.
        if (getApplication() instanceof ComponentManagerProvider
                && (mapController = getMapHelper().getSavedStateHandleHolder()).isInvalid()) {
            mapController.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Hands every received extra to LoginActivity under the keys onCreate reads, adds alert set to
     * true, and finishes this screen so it is not left in the back stack.
     */
    public final void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("alert", true);
        intent.putExtra("position_id", positionId);
        intent.putExtra("target_id", targetId);
        intent.putExtra("ident", identifier);
        intent.putExtra("ign", ignition);
        intent.putExtra("gps_time", gpsTime);
        intent.putExtra("updt_time", updateTime);
        intent.putExtra("lat", latitude);
        intent.putExtra("lon", longitude);
        intent.putExtra("loc", location);
        intent.putExtra("event", eventName);
        intent.putExtra("event_id", eventId);
        intent.putExtra("speed", speed);
        intent.putExtra("heading", heading);
        intent.putExtra("mbat", mainBattery);
        intent.putExtra("bbat", backBattery);
        intent.putExtra("odo", odometer);
        startActivity(intent);
        finish();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created component manager, so a first call here also creates it.
        return getMapHelper().generatedComponent();
    }

    @Override
    public final void onMapReady(GoogleMap readyMap) {
        // Stored first because addPositionMarker returns null while googleMap is null.
        this.googleMap = readyMap;
        readyMap.setInfoWindowAdapter(new MultiWrapper(14, getLayoutInflater()));
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        this.googleMap.setOnCameraIdleListener(this);
        // The three listeners are tagged 0, 1 and 2: marker click, map click and map long click.
        this.googleMap.setOnMarkerClickListener(new MapEventListener(this, 0));
        this.googleMap.setOnMapClickListener(new MapEventListener(this, 1));
        this.googleMap.setOnMapLongClickListener(new MapEventListener(this, 2));
        this.googleMap.setOnMapLoadedCallback(new MapCallback(0, this));
        // The saved mapType preference is an index into the mapTypes string array, 0 by default;
        // the chosen name is matched against three string resources and anything else falls
        // through to type 1. An index beyond the array throws.
        int mapTypeIndex = userPrefs.preferences.getInt("mapType", 0);
        Resources resources = getResources();
        GoogleMap currentMap = this.googleMap;
        String[] mapTypes = resources.getStringArray(py.com.globalsat.mobiletracking.R.array.mapTypes);
        String selectedType = mapTypes[mapTypeIndex];
        if (currentMap != null) {
            if (Objects.equals(selectedType, resources.getString(2131951857))) {
                currentMap.setMapType(4);
            } else if (Objects.equals(selectedType, resources.getString(2131952132))) {
                currentMap.setMapType(3);
            } else if (Objects.equals(selectedType, resources.getString(2131952081))) {
                currentMap.setMapType(2);
            } else {
                currentMap.setMapType(1);
            }
        }
        // trackedPosition is set by this point because onCreate requests the map only after
        // building it.
        currentMarker = addPositionMarker(this.trackedPosition, false, 0.0);
        double lat = this.trackedPosition.getLat();
        double lng = this.trackedPosition.getLng();
        // Centres the camera on the tracked position at zoom level 15.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15.0F));
        // Three loads start after drawing: an ActionCoroutine in the activity lifecycle scope, the
        // trip load in fetchTrackedData, and a load keyed by the tracked position's id in the
        // repository scope.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ActionCoroutine(this, null, 0), 3);
        fetchTrackedData();
        TargetRepository repository = (TargetRepository) viewModel.getValue();
        long idTrackedPosition = this.trackedPosition.getIdTrackedPosition();
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(repository), null,
                new TrackedPositionCoroutine(repository, idTrackedPosition, null, 0), 3);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCameraIdle() {
        // Only logs; camera movement starts no reload.
        AppLog.INSTANCE.log("Camera Idle");
    }

    @Override
    public final void onBackPressed() {
        // Unless opened from alerts, MapActivity is started with a fixed intent flag first; in
        // both cases this screen finishes.
        if (!openedFromAlerts) {
            Intent intent = new Intent(this, MapActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setupMap(bundle);
        View view = getLayoutInflater().inflate(2131492916, null, false);
        // missingId always holds the id of the view about to be looked up, so when a lookup
        // returns null the exception at the end names that view.
        int missingId = 2131296432;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296432);
        if (bottomLayout != null) {
            missingId = 2131296545;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296545);
            if (fab != null) {
                missingId = 2131296618;
                View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
                if (toolbarView != null) {
                    Toolbar toolbar = (Toolbar) toolbarView;
                    ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                    missingId = 2131296670;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296670);
                    if (progressBar != null) {
                        missingId = 2131296837;
                        RelativeLayout listLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296837);
                        if (listLayout != null) {
                            missingId = 2131296838;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131296838);
                            if (messageText != null) {
                                missingId = 2131296839;
                                ListView list = (ListView) ViewBindings.findChildViewById(view, 2131296839);
                                if (list != null) {
                                    missingId = 2131296840;
                                    ProgressBar listProgressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                            2131296840);
                                    if (listProgressBar != null) {
                                        RelativeLayout root = (RelativeLayout) view;
                                        AlertTripBinding binding = new AlertTripBinding();
                                        binding.bottomLayout = bottomLayout;
                                        binding.fab = fab;
                                        binding.toolbar = toolbarBinding;
                                        binding.progressBar = progressBar;
                                        binding.listLayout = listLayout;
                                        binding.messageText = messageText;
                                        binding.list = list;
                                        binding.listProgressBar = listProgressBar;
                                        binding.root = root;
                                        this.viewBinding = binding;
                                        setContentView(root);
                                        setSupportActionBar(((ToolbarBinding) viewBinding.toolbar).toolbar);
                                        ActionBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }
                                        setToolbarInsets(((ToolbarBinding) viewBinding.toolbar).toolbar);
                                        // Insets are applied to the toolbar and the bottom bar
                                        // after the content view is set.
                                        setBottomViewInsets((LinearLayout) viewBinding.bottomLayout);
                                        // A first launch with neither ident nor target_id ends
                                        // here; with a saved bundle the code continues and reads
                                        // the extras anyway.
                                        if (bundle == null && !getIntent().hasExtra("ident")
                                                && !getIntent().hasExtra("target_id")) {
                                            AppLog.INSTANCE.log("No extra, returning");
                                            finish();
                                            return;
                                        }
                                        this.positionId = getIntent().getStringExtra("position_id");
                                        this.targetId = getIntent().getStringExtra("target_id");
                                        this.ignition = getIntent().getStringExtra("ign");
                                        identifier = getIntent().getStringExtra("ident");
                                        this.gpsTime = getIntent().getStringExtra("gps_time");
                                        this.updateTime = getIntent().getStringExtra("updt_time");
                                        this.latitude = getIntent().getStringExtra("lat");
                                        this.longitude = getIntent().getStringExtra("lon");
                                        this.location = getIntent().getStringExtra("loc");
                                        this.eventName = getIntent().getStringExtra("event");
                                        this.eventId = getIntent().getStringExtra("event_id");
                                        this.speed = getIntent().getStringExtra("speed");
                                        this.heading = getIntent().getStringExtra("heading");
                                        this.mainBattery = getIntent().getStringExtra("mbat");
                                        this.backBattery = getIntent().getStringExtra("bbat");
                                        this.odometer = getIntent().getStringExtra("odo");
                                        String targetIdText = this.targetId;
                                        // A missing target_id leaves parsedTargetId null; a
                                        // non-numeric one throws NumberFormatException.
                                        parsedTargetId = targetIdText != null
                                                ? Long.valueOf(Long.parseLong(targetIdText)) : null;
                                        this.heading = getIntent().getStringExtra("heading");
                                        openedFromAlerts = getIntent().getBooleanExtra("opened_from_alerts", false);
                                        // The position is parsed from string extras; a missing or
                                        // non-numeric position_id, lat, lon, speed, ign, heading
                                        // or event_id throws and stops onCreate.
                                        Position position = new Position();
                                        long parsedPositionId = Long.parseLong(this.positionId);
                                        double parsedLatitude = Double.parseDouble(this.latitude);
                                        double parsedLongitude = Double.parseDouble(this.longitude);
                                        double parsedSpeed = Double.parseDouble(this.speed);
                                        int parsedIgnition = Integer.parseInt(this.ignition);
                                        int parsedHeading = Integer.parseInt(this.heading);
                                        position.setIdTrackedPosition(parsedPositionId);
                                        position.setIgn(parsedIgnition);
                                        position.setGpsTime(this.gpsTime);
                                        position.setUpdtTime(this.updateTime);
                                        position.setEvent(this.eventName);
                                        position.setEventId(Long.parseLong(this.eventId));
                                        position.setLoc(this.location);
                                        position.setLat(parsedLatitude);
                                        position.setLng(parsedLongitude);
                                        position.setDir(parsedHeading);
                                        // Readings the extras do not carry, such as rpm, cell
                                        // level and movement, are set to zero.
                                        position.setRpm(0.0);
                                        position.setCelLvl(0);
                                        position.setCelLvlRaw(0);
                                        position.setSpeed(parsedSpeed);
                                        position.setOdo(this.odometer);
                                        position.setMainBat(this.mainBattery);
                                        position.setBackBat(this.backBattery);
                                        position.setMov(0);
                                        trackedPosition = position;
                                        String event = position.getEvent();
                                        // A session token that is null or empty sends the extras
                                        // to login instead; for example an empty token skips the
                                        // map and calls redirectToLogin.
                                        if (userPrefs.getSessionToken() != null) {
                                            String sessionToken = userPrefs.getSessionToken();
                                            if (sessionToken.length() != 0) {
                                                ActionBar titleBar = getSupportActionBar();
                                                if (titleBar != null) {
                                                    titleBar.setTitle(identifier);
                                                }
                                                ActionBar subtitleBar = getSupportActionBar();
                                                if (subtitleBar != null) {
                                                    subtitleBar.setSubtitle(event);
                                                }
                                                // The map fragment is looked up by id and used
                                                // without a null check; getMapAsync later calls
                                                // onMapReady on this activity.
                                                SupportMapFragment fragment = (SupportMapFragment)
                                                        getSupportFragmentManager().findFragmentById(2131296669);
                                                fragment.getMapAsync(this);
                                                ((FloatingActionButton) viewBinding.fab).setImageTintList(
                                                        ContextCompat.getColorStateList(this, 2131099756));
                                                // The list shares the application's recentItems
                                                // list, the same one addPositionMarker searches for
                                                // event icons.
                                                ArrayList events = ((GlobalsatApplication) appContext).recentItems;
                                                Target currentTarget = this.target;
                                                PositionAdapter eventsAdapter = adapter =
                                                        new PositionAdapter(events, currentTarget);
                                                ((ListView) viewBinding.list).setAdapter(eventsAdapter);
                                                ((ListView) viewBinding.list).setChoiceMode(1);
                                                ((ListView) viewBinding.list).setOnItemClickListener(
                                                        new ItemClickHandler(0, this));
                                                ((FloatingActionButton) viewBinding.fab).setOnClickListener(
                                                        new ClickHandler(this, 0));
                                                return;
                                            }
                                        }
                                        redirectToLogin();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view lookup fails; the message uses the resource name of missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder's extras after the base teardown so they are not kept past this
        // activity.
        SavedStateHolder holder = mapController;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button starts MainActivity unless opened from alerts, then finishes;
        // every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            if (!openedFromAlerts) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(67108864);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Collection savedPositions = this.positions;
        // An empty or null list leaves no positions key in the bundle, so a restore must treat
        // that key as optional.
        if (savedPositions != null && !savedPositions.isEmpty()) {
            outState.putParcelableArrayList("positions", (ArrayList) this.positions);
        }
        super.onSaveInstanceState(outState);
    }
}
