/*
 * RecyclerView adapter that serves several list kinds from one class, with the final viewType
 * field, fixed by the constructor used, picking the kind. Callers replace the public items list
 * and then call refresh. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * viewType, so every row of one adapter uses the same layout and holder class. onCreateViewHolder
 * checks that the layout's required child views exist and throws a NullPointerException naming the
 * first one missing; onBindViewHolder casts the holder and the item to the types of its mode.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import py.com.globalsat.mobiletracking.R;

import py.com.globalsat.mobiletracking.domain.entity.CommandQueue;
import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPosition;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity;
import py.com.globalsat.mobiletracking.ui.driverslist.DriversListFragment;
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends the raw Adapter type, so holders and items are cast inside each method rather than
 * checked by generics.
 */
public final class MultiTypeListAdapter
        extends RecyclerView.Adapter {

    // Selects the list served: 0 command queue, 1 drivers, 2 trip positions, 3 vehicle drivers
    public final int viewType;
    /**
     * The owner's runtime type follows viewType. Only viewType 2 reads it, casting it to Target to
     * get the odometer type; the other modes just keep the reference.
     */
    public final Object owner;
    /**
     * Callers replace this list and then call refresh. For viewTypes 1 and 3 it is cast to
     * ArrayList, so a replacement there must be an ArrayList; modes 0 and 2 accept any List of the
     * matching element type.
     */
    public List items;

    /**
     * Command queue mode, starting with an empty mutable list.
     */
    public MultiTypeListAdapter(CommandsListActivity commandsListActivity) {
        super();
        this.viewType = 0;
        this.owner = commandsListActivity;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size; the branches differ only in the ArrayList cast, and
        // viewType 3 reaches the final return.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return ((ArrayList) this.items).size();
            }
            case 2: {
                return this.items.size();
            }
        }
        return ((ArrayList) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding switches on the adapter's mode rather than on the holder, so the holder always
        // has the class that onCreateViewHolder built for that same final viewType.
        switch (this.viewType) {
            case 0: {
                // The command name, status text and color, time text and action button visibility
                // are all written on every bind, so a recycled row carries nothing over from its
                // last item.
                CommandQueueViewHolder commandHolder = (CommandQueueViewHolder) holder;
                View actionButton = commandHolder.actionButton;
                TextView commandNameText = commandHolder.commandNameText;
                View itemView = commandHolder.itemView;
                TextView statusText = commandHolder.statusText;
                CommandQueue queue = (CommandQueue) this.items.get(position);
                if (queue.getCommandDefinition() != null) {
                    commandNameText.setText(queue.getCommandDefinition().getName());
                } else {
                    commandNameText.setText("N/A");
                }
                statusText.setText(queue.getStatus().getStatusName());
                commandHolder.incTimeText.setText(queue.getIncTime());
                // Status id 5 colors the status text with the success color, 2 with the delete
                // color, and any other id with the default text color.
                if (queue.getStatusId() == 5L) {
                    statusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.success));
                } else if (queue.getStatusId() == 2L) {
                    statusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.delete));
                } else {
                    statusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.default_text));
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the action button appears only for
                // status id 1; an entry with status 5 hides it.
                if (queue.getStatusId() == 1L) {
                    actionButton.setVisibility(0);
                } else {
                    actionButton.setVisibility(8);
                }
                return;
            }
            case 1: {
                // Name and card id are always overwritten; only the observation needs the explicit
                // reset below.
                DriverViewHolder driverHolder = (DriverViewHolder) holder;
                Driver driver = (Driver) ((ArrayList) this.items).get(position);
                driverHolder.driverNameText.setText(driver.getDriverName());
                driverHolder.cardIdText.setText(driver.getCardId());
                TextView obsText = driverHolder.obsText;
                // Clearing first matters because holders are reused: a driver with a null
                // observation would otherwise show the previous row's text.
                obsText.setText("");
                String obs = driver.getObs();
                if (obs != null) {
                    obsText.setText(obs);
                }
                return;
            }
            case 2: {
                TripPositionViewHolder tripHolder = (TripPositionViewHolder) holder;
                TextView driverIdText = tripHolder.driverIdText;
                TextView odometerText = tripHolder.odometerText;
                TextView odometerLabel = tripHolder.odometerLabel;
                // Every text view in the trip holder is written on each bind, and the driver id
                // and its label get their visibility set, so reused rows keep nothing stale.
                ReportTripPosition tripPosition = (ReportTripPosition) this.items.get(position);
                tripHolder.eventText.setText(tripPosition.getEvent());
                tripHolder.gpsTimeText.setText(tripPosition.getGpsTime());
                TextView locationText = tripHolder.locationText;
                // The location text carries placeholders swapped for string resources, matched
                // case-sensitively. %em% gets one resource, and %km_de% and %kmde% both get the
                // same second resource, so "3 %kmde% X" and "3 %km_de% X" read the same.
                String loc = tripPosition.getLoc();
                Context context = locationText.getContext();
                NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
                String emText = context.getString(2131951865);
                NullChecks.checkNotNullExpressionValue(emText, "getString(...)");
                String withEm = StringsKt.replace(loc, "%em%", emText, false);
                String kmDeText = context.getString(2131951873);
                NullChecks.checkNotNullExpressionValue(kmDeText, "getString(...)");
                String withKmDe = StringsKt.replace(withEm, "%km_de%", kmDeText, false);
                String kmDeText2 = context.getString(2131951873);
                NullChecks.checkNotNullExpressionValue(kmDeText2, "getString(...)");
                locationText.setText(StringsKt.replace(withKmDe, "%kmde%", kmDeText2, false));
                TextView ignitionText = tripHolder.ignitionText;
                // An ignition value of 0 shows one string resource; any other value, negative ones
                // included, shows the other.
                ignitionText.setText(tripPosition.getIgn() == 0 ? ignitionText.getContext().getString(2131951863)
                        : ignitionText.getContext().getString(2131951864));
                // Values are joined to fixed unit suffixes, so speed 42 gives "42 km/h";
                // coordinates are joined with a comma and no space, as in "1.5,2.5".
                tripHolder.speedText.setText(tripPosition.getSpeed() + " km/h");
                tripHolder.coordinatesText.setText(tripPosition.getLat() + "," + tripPosition.getLng());
                // Odometer type "O" on the selected target shows the value with a " km" suffix and
                // one label; any other type uses an " H" suffix and a different label.
                if (NullChecks.areEqual(((Target) this.owner).getOdoType(), "O")) {
                    odometerLabel.setText(odometerLabel.getContext().getString(2131952025));
                    odometerText.setText(tripPosition.getOdo() + " km");
                } else {
                    odometerLabel.setText(odometerLabel.getContext().getString(2131951855));
                    odometerText.setText(tripPosition.getOdo() + " H");
                }
                // A driver is shown only for a non-empty id other than the all-zero placeholder
                String driverId = tripPosition.getDriverId();
                boolean hasDriver;
                if (driverId != null) {
                    String checkedId = tripPosition.getDriverId();
                    NullChecks.checkNotNull(checkedId);
                    if (checkedId.length() > 0) {
                        String comparedId = tripPosition.getDriverId();
                        NullChecks.checkNotNull(comparedId);
                        hasDriver = !comparedId.equals("00000000");
                    } else {
                        hasDriver = false;
                    }
                } else {
                    hasDriver = false;
                }
                // The id text is set even when hasDriver is false, and the id and its label both
                // follow that flag, so an empty id hides both.
                driverIdText.setText(tripPosition.getDriverId());
                driverIdText.setVisibility(hasDriver ? 0 : 8);
                tripHolder.driverIdLabel.setVisibility(hasDriver ? 0 : 8);
                return;
            }
        }
        // Any viewType other than 0, 1 and 2 binds driver targets here.
        DriverTargetViewHolder driverTargetViewHolder = (DriverTargetViewHolder) holder;
        View initialOnlyView = driverTargetViewHolder.initialOnlyView;
        View persistentView = driverTargetViewHolder.persistentView;
        View withoutStatusView = driverTargetViewHolder.withoutStatusView;
        View finalStatusView = driverTargetViewHolder.finalStatusView;
        View initialStatusView = driverTargetViewHolder.initialStatusView;
        DriverTarget target = (DriverTarget) ((ArrayList) this.items).get(position);
        // Rows are numbered from 1, so position 0 shows "1".
        driverTargetViewHolder.positionText.setText(String.valueOf(position + 1));
        TextView driverNameText = driverTargetViewHolder.driverNameText;
        // Name and status start as "N/A" and empty on every bind, and a null target or a target
        // without a driver keeps these values.
        driverNameText.setText("N/A");
        TextView boardingStatusText = driverTargetViewHolder.boardingStatusText;
        boardingStatusText.setText("");
        if (target != null) {
            Driver driver = target.getDriver();
            if (driver != null) {
                driverNameText.setText(driver.getDriverName());
                int boardingStatus = target.getBoardingStatus();
                Context context = driverTargetViewHolder.itemView.getContext();
                NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
                // Status 1 and status 2 each pick their own label; any other value keeps this
                // default, so status 0 shows the default label.
                String statusLabel = context.getString(2131952022);
                NullChecks.checkNotNullExpressionValue(statusLabel, "getString(...)");
                if (boardingStatus != 1) {
                    if (boardingStatus == 2) {
                        statusLabel = context.getString(2131951779);
                        NullChecks.checkNotNullExpressionValue(statusLabel, "getString(...)");
                    }
                } else {
                    statusLabel = context.getString(2131952184);
                    NullChecks.checkNotNullExpressionValue(statusLabel, "getString(...)");
                }
                boardingStatusText.setText(statusLabel);
            }
        }
        // A null target or a negative boarding status shows only the without-status and persistent
        // views. Otherwise both status views are visible, the initial one enabled only at status 0
        // and the final one only at status 2, and the initial-only view appears only at status 0.
        // At status 1 both status views are visible but disabled.
        if (target != null && target.getBoardingStatus() >= 0) {
            withoutStatusView.setVisibility(8);
            persistentView.setVisibility(0);
            initialStatusView.setVisibility(0);
            finalStatusView.setVisibility(0);
            initialStatusView.setEnabled(target.getBoardingStatus() == 0);
            finalStatusView.setEnabled(target.getBoardingStatus() == 2);
            initialOnlyView.setVisibility(target.getBoardingStatus() == 0 ? 0 : 8);
        } else {
            withoutStatusView.setVisibility(0);
            persistentView.setVisibility(0);
            initialStatusView.setVisibility(8);
            finalStatusView.setVisibility(8);
            initialOnlyView.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        int missingId;
        switch (this.viewType) {
            // missingId is updated before each lookup, so when a lookup returns null, the break
            // below reports exactly that id. This default case serves viewType 3 and any other
            // value.
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492940, parent, false);
                missingId = 2131296340;
                // The alert layout needs five buttons and three texts, all kept in an
                // AlertTripBinding that DriverTargetViewHolder receives along with the adapter.
                MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296340);
                if (firstButton != null) {
                    missingId = 2131296456;
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296456);
                    if (secondButton != null) {
                        missingId = 2131296488;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296488);
                        if (firstText != null) {
                            missingId = 2131296505;
                            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296505);
                            if (thirdButton != null) {
                                missingId = 2131296854;
                                MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296854);
                                if (fourthButton != null) {
                                    missingId = 2131296940;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296940);
                                    if (secondText != null) {
                                        missingId = 2131296978;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296978);
                                        if (thirdText != null) {
                                            missingId = 2131297057;
                                            MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131297057);
                                            if (fifthButton != null) {
                                                // The inflated root must be a ConstraintLayout, and
                                                // the binding's fields are filled one by one rather
                                                // than through a constructor.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                AlertTripBinding alertTripBinding = new AlertTripBinding();
                                                alertTripBinding.root = constraintLayout;
                                                alertTripBinding.firstButton = firstButton;
                                                alertTripBinding.secondButton = secondButton;
                                                alertTripBinding.firstText = firstText;
                                                alertTripBinding.thirdButton = thirdButton;
                                                alertTripBinding.fourthButton = fourthButton;
                                                alertTripBinding.secondText = secondText;
                                                alertTripBinding.thirdText = thirdText;
                                                alertTripBinding.fifthButton = fifthButton;
                                                return new DriverTargetViewHolder(this, alertTripBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131493041, parent, false);
                missingId = 2131296446;
                // The trip layout requires thirteen children, and ten of them go into the
                // TripPositionBinding.
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296446);
                if (firstText != null) {
                    missingId = 2131296458;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296458);
                    if (secondText != null) {
                        missingId = 2131296486;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296486);
                        if (thirdText != null) {
                            missingId = 2131296487;
                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131296487);
                            if (fourthText != null) {
                                missingId = 2131296604;
                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131296604);
                                if (fifthText != null) {
                                    missingId = 2131296607;
                                    // Some children only have to exist and are not kept in the
                                    // binding, such as this one and two later lookups.
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296607) != null) {
                                        missingId = 2131296630;
                                        TextView sixthText = (TextView) ViewBindings.findChildViewById(view, 2131296630);
                                        if (sixthText != null) {
                                            missingId = 2131296631;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131296631) != null) {
                                                missingId = 2131296662;
                                                TextView seventhText = (TextView) ViewBindings.findChildViewById(view, 2131296662);
                                                if (seventhText != null) {
                                                    missingId = 2131296772;
                                                    TextView eighthText = (TextView) ViewBindings.findChildViewById(view, 2131296772);
                                                    if (eighthText != null) {
                                                        missingId = 2131296773;
                                                        TextView ninthText = (TextView) ViewBindings.findChildViewById(view, 2131296773);
                                                        if (ninthText != null) {
                                                            missingId = 2131296950;
                                                            TextView tenthText = (TextView) ViewBindings.findChildViewById(view, 2131296950);
                                                            if (tenthText != null) {
                                                                missingId = 2131296952;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131296952) != null) {
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                    TripPositionBinding binding = new TripPositionBinding(constraintLayout,
                                                                            firstText, secondText, thirdText, fourthText, fifthText,
                                                                            sixthText, seventhText, eighthText, ninthText, tenthText);
                                                                    return new TripPositionViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492939, parent, false);
                missingId = 2131296598;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296598);
                if (firstText != null) {
                    missingId = 2131296745;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296745);
                    if (secondText != null) {
                        missingId = 2131296769;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296769);
                        if (thirdText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // The root and three texts go to a ChannelPair, which DriverViewHolder
                            // receives along with the adapter.
                            ChannelPair binding = new ChannelPair(constraintLayout, firstText, secondText, thirdText);
                            return new DriverViewHolder(this, binding);
                        }
                    }
                }
                break;
            }
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492921, parent, false);
                missingId = 2131296384;
                // The command row needs one button and three texts, passed with the root to
                // CommandQueueItemBinding.
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296384);
                if (button != null) {
                    missingId = 2131296412;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296412);
                    if (firstText != null) {
                        missingId = 2131296417;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296417);
                        if (secondText != null) {
                            missingId = 2131296422;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296422);
                            if (thirdText != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                CommandQueueItemBinding binding = new CommandQueueItemBinding(constraintLayout, button, firstText, secondText, thirdText);
                                return new CommandQueueViewHolder(this, binding);
                            }
                        }
                    }
                }
                break;
            }
        }
        // Reached only through a break, when a required child is missing. The message uses the
        // full resource name of that id; for example, a failed first lookup in viewType 1 names
        // the first TextView id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Trip-position list. A null target throws, and the parameter is reported as "selectedTarget".
     * items starts as an empty list instead of a new one.
     */
    public MultiTypeListAdapter(Target target) {
        super();
        this.viewType = 2;
        NullChecks.checkNotNullParameter(target, "selectedTarget");
        this.owner = target;
        // Nothing can be added to this list, so rows appear only after callers assign a new list
        // and call refresh.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Driver target mode, served by the default case of onCreateViewHolder and the final block of
     * onBindViewHolder.
     */
    public MultiTypeListAdapter(VehicleDriversActivity vehicleDriversActivity) {
        super();
        this.viewType = 3;
        this.owner = vehicleDriversActivity;
        this.items = new ArrayList();
    }

    /**
     * Driver list mode, with the mutable ArrayList that getItemCount and onBindViewHolder cast to.
     */
    public MultiTypeListAdapter(DriversListFragment driversListFragment) {
        super();
        this.viewType = 1;
        this.owner = driversListFragment;
        this.items = new ArrayList();
    }

    /** Redraws every row after items was replaced. */
    public final void refresh() {
        // notifyDataSetChanged rebinds all visible rows without item-level change animations, so
        // one call after replacing the whole list is enough.
        notifyDataSetChanged();
    }
}
