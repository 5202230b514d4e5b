/*
 * Shows a recorded trip on a Google map, with a list of the trip's positions. onCreate inflates
 * and checks the layout, reads the replay positions and the selected target from the view model,
 * and finishes early if either is missing; otherwise it asks the map fragment for the map.
 * onMapReady sets up the map's controls and type, then registers onMapLoaded, which draws the
 * route, fits the camera and places markers at the route's ends. addPositionMarker replaces the
 * shared mapMarker, and the list's click handler reaches that marker, the map and the binding
 * through the getters at the end. The options menu either returns to MapActivity or opens a trip
 * summary built from the first and last odometer readings.
 */
package py.com.globalsat.mobiletracking.ui.replay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import py.com.globalsat.mobiletracking.domain.entity.Position;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;

import unnamed.ActivityComponentManager;
import unnamed.ActivityReplayMapBinding;
import unnamed.ActivityViewModelProducer;
import unnamed.AppLog;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import kotlin.collections.EmptyList;
import unnamed.FabClickListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import unnamed.InfoWindowListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickHandler;
import unnamed.LogFormat;
import unnamed.MapListener;
import unnamed.MarkerIconTarget;
import unnamed.MultiWrapper;
import com.squareup.picasso.Picasso;
import unnamed.PositionAdapter;
import kotlin.jvm.internal.Reflection;
import com.squareup.picasso.RequestCreator;
import unnamed.SavedStateHolder;
import kotlin.text.StringsKt;
import unnamed.ToolbarBinding;
import unnamed.TripSummaryDialogFragment;
import unnamed.ViewModelFactories;

public final class ReplayMapActivity extends BaseActivity
  implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, ComponentManagerProvider {

  /**
   * Set in initActivity only when the application provides components; onDestroy clears its
   * extras.
   */
  public SavedStateHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Null until onMapReady runs; addPositionMarker returns null while it is unset.
   */
  public GoogleMap mapController;

  public final ViewModelLazy viewModelLazy;

  /**
   * Starts as an empty list so it is never null before onCreate replaces it with the replay's
   * positions.
   */
  public List<Position> positions;

  /**
   * Kept so a second onMapLoaded removes the old route before drawing a new one.
   */
  public Polyline polyline;

  public String startDate;

  public String endDate;

  /**
   * Read from the "replay_type" extra with a default of 0; 0 picks one route colour and any other
   * value the other, while 1 also shows the position list at start.
   */
  public int replayType;
  /**
   * Held in a field because Picasso keeps only a weak reference to a Target, so a target held
   * nowhere else could be collected before the icon arrives.
   */
  public MarkerIconTarget markerTarget;
  /**
   * The movable event marker; each addPositionMarker call removes it first, whatever the caller
   * then does with the result.
   */
  public Marker mapMarker;
  public Position startPosition;
  /**
   * Set by addPositionMarker and read by buildPositionInfo, so the info text describes the
   * position whose marker was added last.
   */
  public Position currentPosition;
  public ActivityReplayMapBinding viewBinding;

  {
    // Registered in the instance initializer so it is in place before super.onCreate dispatches
    // context availability.
    addOnContextAvailableListener(new ContextAvailableCallback(this, 13));
    final ActivityViewModelProducer factory = new ActivityViewModelProducer(this, 0);
    viewModelLazy = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(ReplayMapViewModel.class),
      new ActivityViewModelProducer(this, 1),
      factory, new ActivityViewModelProducer(this, 2));
    // Kotlin's shared empty list, so isEmpty() is true until onCreate assigns the real positions.
    positions = EmptyList.INSTANCE;
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Adds a marker for one position and returns it, or returns null when the map or the position is
   * missing. With pin true it draws a bundled bitmap rotated by degrees; with pin false it shows
   * the icon of the event that the position refers to. The old mapMarker is removed before the
   * null check, so even a null result clears it.
   */
  public final Marker addPositionMarker(Position position, boolean pin, double degrees) {
    if (mapMarker != null) {
      mapMarker.remove();
    }
    if (mapController == null || position == null) {
      return null;
    }
    currentPosition = position;
    position.getEvent();

    if ((position.getIgn() == 2)) {
      position.getSpeed();
    }
    String purl = "";
    NewEvent event = null;

    BitmapDescriptor bd = null;

    if (!pin) {

      // Linear scan for the first event whose id matches the position's event id; if none matches,
      // event stays null.
      if (!getViewModel().events.list.isEmpty()) {
        for (NewEvent e : getViewModel().events.list) {
          if (position.getEventId() == e.getIdEvent()) {
            event = e;
            break;
          }
        }
      }

      purl = position.getEventIcon(event);

    } else {
      AppLog.logger.info("----- Heading %s -----", String.valueOf(degrees));
      // Matrix.postRotate turns clockwise by degrees, so a heading of 90 turns the bitmap a
      // quarter turn clockwise before it becomes the icon.
      Bitmap original = BitmapFactory.decodeResource(getResources(), 2131230842);
      Matrix matrix = new Matrix();
      matrix.postRotate((float)degrees);
      Bitmap reduced = Bitmap.createBitmap(original,
        0, 0,
        original.getWidth(),
        original.getHeight(), matrix, true);

      bd = BitmapDescriptorFactory.fromBitmap(reduced);
    }

    // Arrow icons come from the position itself instead of being downloaded
    if (StringsKt.contains(purl, "ic_new_arrow", false)) {
      // Only reachable when pin is false, since purl stays empty for pins; clearing purl skips the
      // Picasso download below.
      bd = position.getIcon(this);
      purl = "";
    }

    final MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(position.getLatLng());
    markerOptions.visible = false;

    // Pin-style event icons are anchored at bottom centre so their tip sits on the point; every
    // other icon, the heading arrows included, is centred.
    if (event != null && event.getIcon().getPin()) {
      if (event.getIcon().getPin()) {
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 1.0f;
      }
    } else {
      markerOptions.anchorU = 0.5f;
      markerOptions.anchorV = 0.5f;
    }

    if (bd != null) {
      markerOptions.icon = bd;
    }

    // Event markers get a higher z-index than heading arrows, so an event icon is drawn over an
    // arrow at the same spot.
    if (!pin) {
      markerOptions.zIndex = 2.0f;
    } else {
      markerOptions.zIndex = 1.0f;
    }

    final Marker marker = mapController.addMarker(markerOptions);

    if (marker != null) {
      marker.setVisible(true);
    }

    // A remote icon is loaded asynchronously into the new marker; pin icons are resized to 128 by
    // 128 pixels and the others to 64 by 64, with a placeholder shown until the load finishes.
    if (!"".equals(purl)) {
      if (markerTarget != null) {
        markerTarget = null;
      }
      markerTarget = new MarkerIconTarget(marker);
      if (event != null && event.getIcon().getPin()) {
        if (event.getIcon().getPin()) {
          final RequestCreator creator = Picasso.get().load(purl);
          creator.resize(128, 128);
          creator.placeholder(R.drawable.ic_random);
          creator.into(Objects.requireNonNull(markerTarget));
        }
      } else {
        final RequestCreator creator = Picasso.get().load(purl);
        creator.resize(64, 64);
        creator.placeholder(R.drawable.ic_random);
        creator.into(Objects.requireNonNull(markerTarget));
      }
    }

    return marker;
  }

  /**
   * Builds multi-line text for currentPosition: a GPS time line, an address line, then RPM (only
   * when the selected target has showRpm equal to 1), engine temperature and fuel percentage. When
   * none of those three applies, the coordinates are shown instead; with no current position it
   * returns an empty string.
   */
  public final String buildPositionInfo() {
    if (currentPosition != null) {
      String infoWindow = "";

      infoWindow += LogFormat.format(
        currentPosition.getGpsTime(), "\n");

      infoWindow += currentPosition.getAddress(this) + "\n";

      String info = "";

      if (getViewModel().targetsStorage.selectedTarget != null &&
        Objects.requireNonNull(getViewModel().targetsStorage.selectedTarget).getShowRpm() == 1) {
        info = getString(2131952080) + " " + currentPosition.getRpm() + " ";
      }

      if (currentPosition.getEngTemp() != null && !Intrinsics.areEqual(
        currentPosition.getEngTemp(), "")) {
        // An engine temperature of exactly "-40" is shown as N/D instead of a value.
        info += getString(2131951782) + " " + (Intrinsics.areEqual(
          currentPosition.getEngTemp(), "-40") ? "N/D "
          : LogFormat.format(currentPosition.getEngTemp(), "˚C "));
      }

      if (currentPosition.getFuelL() != null && !Intrinsics.areEqual(
        currentPosition.getFuelL(), "")) {
        info += getString(2131952127) + " " + currentPosition.getFuelL()
          + "%";
      }

      if (info.length() == 0) {
        info = currentPosition.getLatLngString();
      }

      infoWindow += info;

      return infoWindow;
    }
    return "";
  }

  /**
   * The view model is created on first use by viewModelLazy, so the first call must come after
   * initActivity has run super.onCreate.
   */
  public final ReplayMapViewModel getViewModel() {
    return (ReplayMapViewModel)viewModelLazy.getValue();
  }

  /**
   * Runs super.onCreate and then, if the holder reports invalid, gives it the default creation
   * extras; onCreate calls this before it reads anything from the view model.
   */
  public final void initActivity(Bundle bundle) {
    super.onCreate(bundle);
    if (getApplication() instanceof ComponentManagerProvider
      && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Draws the route and end markers once the map has loaded. The callback is cleared first so this
   * runs once per registration in onMapReady.
   */
  @Override
  public final void onMapLoaded() {
    mapController.setOnMapLoadedCallback(null);
    final List<Position> pois = positions;
    if (polyline != null) {
      polyline.remove();
      polyline = null;
    }
    if (pois != null) {
      final PolylineOptions options = new PolylineOptions();
      options.width = 12.0f;
      if (replayType == 0) {
        options.color = ContextCompat.getColor(this, 2131100423);
      } else {
        options.color = ContextCompat.getColor(this, 2131100454);
      }
      final LatLngBounds.Builder builder = new LatLngBounds.Builder();

      // The route line comes from the replay's own polyline points, not from positions; each point
      // is added both to the line and to the camera bounds.
      for (final LatLng point : getViewModel().replayStorage.replay.getPolyline()) {
        final List points = options.points;
        Preconditions.checkNotNull(points, "point must not be null.");
        points.add(point);
        builder.include(point);
      }

      polyline = mapController.addPolyline(options);

      mapController.setOnMarkerClickListener(new MapListener(23));

      try {
        // builder.build() throws IllegalStateException when no point was included; the fallback
        // then centres on the first position at zoom 14 if there is one. The padding is 1 pixel.
        final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 1);
        mapController.moveCamera(update);
      } catch (IllegalStateException e) {
        if (!pois.isEmpty()) {
          final CameraUpdate update = CameraUpdateFactory
            .newLatLngZoom(pois.get(0).getLatLng(), 14.0f);
          mapController.moveCamera(update);
        }
        AppLog.logger.error(e, "LatLngBounds does not have included points!");
      }

      if (!pois.isEmpty()) {
        final Position firstPosition = pois.get(0);
        final Position lastPosition = pois.get(pois.size() - 1);

        // A one-position list has the same object first and last, so this test also keeps
        // pois.get(pois.size() - 2) from reading index -1.
        if (firstPosition.getIdTrackedPosition() != lastPosition
          .getIdTrackedPosition()) {

          // The heading runs from the last position back toward the one before it; if that earlier
          // point lies due south, the heading is 180 and the arrow is turned half a turn.
          double degrees = SphericalUtil.computeHeading(
            lastPosition.getLatLng(),
            pois.get(pois.size() - 2).getLatLng());

          addPositionMarker(
            lastPosition, true, degrees);
        }

        if (pois.size() > 1) {

          // The heading runs from the second position toward the first; for a second point due
          // north of the first, this gives 180.
          double degrees = SphericalUtil.computeHeading(
            pois.get(1).getLatLng(), firstPosition.getLatLng());

          addPositionMarker(
            firstPosition, true, degrees);
        }

        // Added last, and the only result stored in mapMarker, so the two arrows are not removed
        // by later addPositionMarker calls.
        mapMarker = addPositionMarker(firstPosition, false, 0.0);
      }
    }
  }

  /**
   * Returns to MapActivity with CLEAR_TOP, which removes the activities above it in the task, then
   * finishes this one.
   */
  @Override
  public final void onBackPressed() {
    AppLog.logger.info("Back button pressed ------");
    final Intent intent = new Intent(this, MapActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * Stores the map, wires its info windows and controls, and applies the saved map type.
   * onMapLoaded is registered last, so drawing waits until the map is both ready and loaded.
   */
  @Override
  public final void onMapReady(GoogleMap mapController) {
    this.mapController = mapController;

    this.mapController
      .setInfoWindowAdapter(new MultiWrapper(14, getLayoutInflater()));

    this.mapController
      .setOnInfoWindowClickListener(new InfoWindowListener(14, this));

    final UiSettings uiSettings = Objects.requireNonNull(this.mapController).getUiSettings();
    uiSettings.setScrollGesturesEnabled(true);
    uiSettings.setZoomControlsEnabled(true);
    uiSettings.setIndoorLevelPickerEnabled(true);
    uiSettings.setCompassEnabled(true);

    // The stored "mapType" value is used as an index into the mapTypes array, so it must lie
    // within that array's bounds.
    final int maps_id = getViewModel().mapPrefs.prefs.getInt("mapType", 0);
    final Resources resources = this.getResources();
    final GoogleMap map = this.mapController;
    String[] mapList = resources.getStringArray(R.array.mapTypes);

    String g = mapList[maps_id];

    // Map the saved list entry to a map type
    if (map != null) {
      // The numbers are GoogleMap map type constants: 4 hybrid, 3 terrain, 2 satellite, and 1
      // normal as the fallback for any other entry.
      if (Intrinsics.areEqual(g, resources.getString(2131951857))) {
        map.setMapType(4);
      } else {
        if (Intrinsics.areEqual(g, resources.getString(2131952132))) {
          map.setMapType(3);
        } else {
          if (Intrinsics
            .areEqual(g, resources.getString(2131952081))) {
            map.setMapType(2);
          } else {
            map.setMapType(1);
          }
        }
      }
    }

    this.mapController.setOnMapLoadedCallback(this);
  }

  /**
   * Inflates the layout and checks five required child views in order. missingId always holds the
   * id being checked, so the exception names the first view that is absent. The linear layout and
   * the progress bar are checked only for presence, and the binding keeps the root, fab, toolbar
   * and list.
   */
  private ActivityReplayMapBinding inflateViewBinding() {
    final View root = getLayoutInflater().inflate(2131493040, null, false);
    int missingId = 2131296432;
    if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) != null) {
      missingId = 2131296545;
      final FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root, missingId);
      if (fab != null) {
        missingId = 2131296618;
        final View toolbarView = ViewBindings.findChildViewById(root, missingId);
        if (toolbarView != null) {
          final ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView);
          missingId = 2131296670;
          if ((ProgressBar) ViewBindings.findChildViewById(root, missingId) != null) {
            missingId = 2131296839;
            final ListView listView = (ListView) ViewBindings.findChildViewById(root, missingId);
            if (listView != null) {
              return new ActivityReplayMapBinding((RelativeLayout) root, fab, toolbarBinding, listView);
            }
          }
        }
      }
    }
    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    initActivity(bundle);

    viewBinding = inflateViewBinding();
    setContentView((RelativeLayout) viewBinding.root);
    setSupportActionBar(((ToolbarBinding) viewBinding.toolbarBinding).toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setToolbarInsets(((ToolbarBinding) viewBinding.toolbarBinding).toolbar);
    setBottomViewInsets((RelativeLayout) viewBinding.root);

    // Finishing returns at once, so no map request or list setup runs for an empty replay or when
    // no target is selected.
    positions = getViewModel().replayStorage.replay.getPositions();
    if (positions.isEmpty()) {
      finish();
      return;
    } else {
      // A missing extra gives null, and string concatenation then puts the text "null" into the
      // subtitle.
      startDate = getIntent().getStringExtra("start_date");
      endDate = getIntent().getStringExtra("end_date");
      replayType = getIntent().getIntExtra("replay_type", 0);

      final String datediff = startDate + " - " + endDate;

      if (getViewModel().targetsStorage.selectedTarget == null) {
        finish();
        return;
      }

      final ActionBar supportActionBar = getSupportActionBar();
      if (supportActionBar != null) {
        supportActionBar.setTitle(
          Objects.requireNonNull(getViewModel().targetsStorage.selectedTarget).getLicPlate());
      }

      final ActionBar supportActionBar2 = getSupportActionBar();
      if (supportActionBar2 != null) {
        supportActionBar2.setSubtitle(datediff);
      }

      final SupportMapFragment fragment = (SupportMapFragment)getSupportFragmentManager()
        .findFragmentById(R.id.map);
      Objects.requireNonNull(fragment).getMapAsync(this);

      ((FloatingActionButton) viewBinding.fab).setImageTintList(ContextCompat
        .getColorStateList(this, 2131099756));

      final PositionAdapter adapter = new PositionAdapter(getViewModel().events.list,
        getViewModel().targetsStorage.selectedTarget);

      // The adapter shares this activity's position list, so a list row and a position index refer
      // to the same entry.
      adapter.updateItems(positions);

      ((ListView) viewBinding.imageView8).setAdapter(adapter);
      ((ListView) viewBinding.imageView8).setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
      // Replay type 1 opens with the list showing, and the fab is marked selected to match.
      if (replayType == 1) {
        ((ListView) viewBinding.imageView8).setVisibility(View.VISIBLE);
        ((FloatingActionButton) viewBinding.fab).setSelected(true);
      }

      ((FloatingActionButton) viewBinding.fab).setOnClickListener(new FabClickListener(9, this));

      ((ListView) viewBinding.imageView8).setOnItemClickListener(new ItemClickHandler(5, this));
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Returning true makes the inflated menu visible.
    getMenuInflater().inflate(2131623949, menu);
    return true;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    final SavedStateHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.extras = null;
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The home case returns directly; the trip summary case falls out of the switch, so its result
    // comes from the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        AppLog.logger.info("Home button pressed ------");
        final Intent intent = new Intent(this, MapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        return true;
      case R.id.replay_trip_summary:

        // Any earlier "dialog" fragment is removed in the same transaction that shows the new one,
        // and the back stack entry lets Back close the summary.
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final Fragment prev = this.getSupportFragmentManager()
          .findFragmentByTag("dialog");
        if (prev != null) {
          transaction.remove(prev);
        }

        transaction.addToBackStack(null);

        float startODO = 0;
        float endODO = 0;

        if (!positions.isEmpty()) {
          final Position firstPosition = positions.get(0);
          final Position lastPosition = positions.get(positions.size() - 1);
          final String s = firstPosition.getOdo();
          final String s1 = lastPosition.getOdo();

          AppLog.logger.info(LogFormat.concat("First position ODO: ", s));
          AppLog.logger.info("Last position ODO: " + s1);

          String a = s == null ? "" : s;

          // Odometer values may use a decimal comma with dot thousand separators
          if (StringsKt.indexOf(a, ",", 0, false) >= 0) {
            // Dots are removed before the comma becomes a dot, so "1.234,5" becomes "1234,5" and
            // then "1234.5", which parses to 1234.5. Text without a comma, such as "1234.5", is
            // parsed as it is.
            a = StringsKt.replace(StringsKt.replace(a, ".", "", false), ",", ".", false);
          }

          String b = s1 == null ? "" : s1;

          if (StringsKt.indexOf(b, ",", 0, false) >= 0) {
            b = StringsKt.replace(StringsKt.replace(b, ".", "", false), ",", ".", false);
          }

          AppLog.logger.info("First position ODO: ".concat(a));
          AppLog.logger.info("Last position ODO: ".concat(b));

          // Text that is still not a number (an empty odometer) leaves both values at 0.
          try {
            startODO = Float.parseFloat(a);
            endODO = Float.parseFloat(b);
          } catch (NumberFormatException e) {
            startODO = 0;
            endODO = 0;
            AppLog.logger.error(e, "Position ODO is not a number");
          }
        }

        final TripSummaryDialogFragment newFragment = new TripSummaryDialogFragment();
        final Bundle args = new Bundle();
        args.putString("start_date", this.startDate);
        args.putString("end_date", this.endDate);
        args.putFloat("start_odo", startODO);
        args.putFloat("end_odo", endODO);
        // The dialog also gets the count of positions, which can be 0 when the list is empty and
        // both odometer values stay 0.
        args.putInt("position_count", positions.size());
        newFragment.setArguments(args);
        newFragment.show(transaction, "dialog");
    }

    return super.onOptionsItemSelected(item);
  }

  /** The position picked in the list (the list's click handler keeps it). */
  public Position selectedPosition;

  // The list's click handler reads the binding, the map and the current marker under these names
  public final ActivityReplayMapBinding getBinding() {
    return viewBinding;
  }

  public final GoogleMap getGoogleMap() {
    return mapController;
  }

  public final Marker getCurrentMarker() {
    return mapMarker;
  }

  /**
   * Replaces the stored reference without removing the old marker from the map; the next
   * addPositionMarker call removes whichever marker is stored then.
   */
  public final void setCurrentMarker(Marker marker) {
    mapMarker = marker;
  }
}
