package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of four layouts that callers fill field by field: alert_trip.xml
 * (AlertRecentTripActivity, bind), alert_item.xml (AlertAdapter rows, bindAlertItem),
 * fragment_vehicle_config_stops_gte.xml (ConfigFragment, bindStops) and driver_target_item.xml
 * (MultiTypeListAdapter rows of VehicleDriversActivity, bindDriverTarget). A field that its layout
 * lacks stays null.
 */
public final class AlertTripBinding {
    public View root;
    public ProgressBar progressBar;

    // alert_trip
    public LinearLayout bottomLayout;
    public FloatingActionButton fab;
    public ToolbarBinding toolbar;
    public RelativeLayout listLayout;
    public TextView messageText;
    public ListView list;
    public ProgressBar listProgressBar;

    // alert_item: checkOn is the event icon, checkOff the ignition icon
    public LinearLayout rootView;
    public LinearLayout rowLayout;
    public TextView identifier;
    public TextView eventName;
    public ImageView checkOff;
    public ImageView checkOn;
    public TextView speed;
    public TextView datagps;
    public TextView location;

    // fragment_vehicle_config_stops_gte: switchTwo enables the alert, switchOne the buzzer
    public SwitchMaterial switchOne;
    public SwitchMaterial switchTwo;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public Slider slider;
    public Button button;

    // driver_target_item: firstText the driver, secondText the slot number, thirdText the boarding
    // status; the buttons in turn assign, delete, send to vehicle, remove from vehicle and edit
    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public MaterialButton thirdButton;
    public MaterialButton fourthButton;
    public MaterialButton fifthButton;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    /** The recent-trip screen's names in the state handler: the map's progress bar */
    public ProgressBar getProgressView() {
        return progressBar;
    }

    /** The recent-trip screen's names in the state handler: the list's progress bar */
    public ProgressBar getLoadingView() {
        return listProgressBar;
    }

    /** The recent-trip screen's names in the state handler: the empty-list message */
    public TextView getMessageView() {
        return messageText;
    }

    /** The recent-trip screen's names in the state handler: the positions list */
    public ListView getListView() {
        return list;
    }

    /**
     * The state handler's names, one pair per layout: the stops page's save button and enabled
     * switch; the recent-trip screen's root and list layout.
     */
    public View getPrimaryView() {
        return button != null ? button : root;
    }

    public View getSecondaryView() {
        return switchTwo != null ? switchTwo : listLayout;
    }

    /** The positions list, as the item click handler names it */
    public ListView getPositionGrid() {
        return list;
    }

    public static AlertTripBinding bind(View rootView) {
        AlertTripBinding binding = new AlertTripBinding();
        binding.bottomLayout = ToolbarBinding.required(rootView, R.id.bottomLayout);
        binding.fab = ToolbarBinding.required(rootView, R.id.fab);
        binding.toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        binding.progressBar = ToolbarBinding.required(rootView, R.id.mapProgress);
        binding.listLayout = ToolbarBinding.required(rootView, R.id.listLayout);
        binding.messageText = ToolbarBinding.required(rootView, R.id.messageText);
        binding.list = ToolbarBinding.required(rootView, R.id.positionsList);
        binding.listProgressBar = ToolbarBinding.required(rootView, R.id.listProgressBar);
        binding.root = (RelativeLayout) rootView;
        return binding;
    }

    public static AlertTripBinding bindAlertItem(View rootView) {
        AlertTripBinding binding = new AlertTripBinding();
        binding.identifier = ToolbarBinding.required(rootView, R.id.alertIdentifier);
        binding.eventName = ToolbarBinding.required(rootView, R.id.alertEventName);
        binding.checkOff = ToolbarBinding.required(rootView, R.id.alertStatusIcon);
        binding.checkOn = ToolbarBinding.required(rootView, R.id.alertEventIcon);
        binding.speed = ToolbarBinding.required(rootView, R.id.speed);
        binding.datagps = ToolbarBinding.required(rootView, R.id.rowDetail);
        binding.location = ToolbarBinding.required(rootView, R.id.value);
        binding.rootView = (LinearLayout) rootView;
        binding.rowLayout = binding.rootView;
        return binding;
    }

    public static AlertTripBinding bindStops(View rootView) {
        AlertTripBinding binding = new AlertTripBinding();
        binding.switchOne = ToolbarBinding.required(rootView, R.id.switchMaterialOne);
        binding.switchTwo = ToolbarBinding.required(rootView, R.id.switchMaterialTwo);
        binding.labelOne = ToolbarBinding.required(rootView, R.id.labelOne);
        binding.labelTwo = ToolbarBinding.required(rootView, R.id.labelTwo);
        ToolbarBinding.<TextInputEditText>required(rootView, R.id.macTxt);
        binding.labelThree = ToolbarBinding.required(rootView, R.id.labelThree);
        binding.slider = ToolbarBinding.required(rootView, R.id.slider);
        ToolbarBinding.<Barrier>required(rootView, R.id.constraintBarrier);
        ToolbarBinding.requiredToolbar(rootView, R.id.toolbarAlert);
        binding.progressBar = ToolbarBinding.required(rootView, R.id.loadingProgressBar);
        ToolbarBinding.<TextInputLayout>required(rootView, R.id.textfieldBonding);
        binding.button = ToolbarBinding.required(rootView, R.id.settingsLoadingButton);
        binding.root = (ScrollView) rootView;
        return binding;
    }

    public static AlertTripBinding bindDriverTarget(View rootView) {
        AlertTripBinding binding = new AlertTripBinding();
        binding.firstButton = ToolbarBinding.required(rootView, R.id.assignButton);
        binding.secondButton = ToolbarBinding.required(rootView, R.id.deleteButton);
        binding.firstText = ToolbarBinding.required(rootView, R.id.driverName);
        binding.thirdButton = ToolbarBinding.required(rootView, R.id.embarkButton);
        binding.fourthButton = ToolbarBinding.required(rootView, R.id.disembarkButton);
        binding.secondText = ToolbarBinding.required(rootView, R.id.slotNumber);
        binding.thirdText = ToolbarBinding.required(rootView, R.id.boardingStatus);
        binding.fifthButton = ToolbarBinding.required(rootView, R.id.editButton);
        binding.root = (ConstraintLayout) rootView;
        return binding;
    }
}
