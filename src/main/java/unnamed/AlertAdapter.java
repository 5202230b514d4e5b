/*
 * Shows a list of alerts in a RecyclerView, one row per Alert. onCreateViewHolder inflates the row
 * and collects its seven child views into an AlertTripBinding, and stops with an exception if any
 * child is absent. onBindViewHolder then fills those views from the alert at the given position.
 * The selectable flag, the events list and displayMode are read on every bind, so a change to any
 * of them shows up the next time each row is bound. With selectable false a row shows a local
 * ignition drawable; with it true the row loads a remote event icon through Picasso, chosen from
 * the matching NewEvent and the alert's ignition state.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Alert;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import py.com.globalsat.mobiletracking.R;

public final class AlertAdapter extends RecyclerView.Adapter {
    /**
     * Holds the AlertListener given to the constructor, typed as a plain Object.
     */
    public final Object host;
    /**
     * Rows to show. The list starts empty and can be replaced; getItemCount treats null as zero
     * rows, so no row is bound against a null list.
     */
    public List alerts = new ArrayList<>();
    /**
     * Chooses the icon mode for every row: false puts an ignition drawable in checkOff, true loads
     * an event icon into checkOn.
     */
    public boolean selectable;
    /**
     * Event definitions that are searched by id only when selectable is true. Null or empty means
     * no match, so the fallback icon name is used.
     */
    public List events = null;
    /**
     * Compared with "0" on each bind; any other value, null included, makes the row show the
     * plate.
     */
    public final String displayMode;

    public AlertAdapter(AlertListener alertHost, String displayMode) {
        this.host = alertHost;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        List alertsCpy = alerts;
        // The field is read once into a local so that the null check and size() act on the same
        // list.
        if (alertsCpy != null) {
            return alertsCpy.size();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The root is then
        // cast to LinearLayout, so the layout's root must be one.
        View view = inflater.inflate(2131492915, parent, false);
        LinearLayout layout = (LinearLayout) view;

        // Each required child is looked up in turn; the first one missing is reported by its resource name
        int missingId = 2131296449;
        TextView identifier = (TextView) ViewBindings.findChildViewById(view, 2131296449);
        if (identifier != null) {
            missingId = 2131296524;
            TextView eventName = (TextView) ViewBindings.findChildViewById(view, 2131296524);
            if (eventName != null) {
                missingId = 2131296605;
                ImageView checkOff = (ImageView) ViewBindings.findChildViewById(view, 2131296605);
                if (checkOff != null) {
                    missingId = 2131296606;
                    ImageView checkOn = (ImageView) ViewBindings.findChildViewById(view, 2131296606);
                    if (checkOn != null) {
                        missingId = 2131296662;
                        TextView speed = (TextView) ViewBindings.findChildViewById(view, 2131296662);
                        if (speed != null) {
                            missingId = 2131296950;
                            TextView datagps = (TextView) ViewBindings.findChildViewById(view, 2131296950);
                            if (datagps != null) {
                                missingId = 2131297066;
                                TextView location = (TextView) ViewBindings.findChildViewById(view, 2131297066);
                                if (location != null) {
                                    AlertTripBinding binding = new AlertTripBinding();
                                    binding.rootView = layout;
                                    binding.rowLayout = layout;
                                    binding.identifier = identifier;
                                    binding.eventName = eventName;
                                    binding.checkOff = checkOff;
                                    binding.checkOn = checkOn;
                                    binding.speed = speed;
                                    binding.datagps = datagps;
                                    binding.location = location;
                                    return new AlertViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first child that was not
        // found, for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        // The cast holds because onCreateViewHolder creates only AlertViewHolder instances.
        AlertViewHolder holder = (AlertViewHolder) holderBase;
        View rowView = holder.rowView;
        TextView locationView = holder.location;
        TextView eventNameView = holder.eventName;
        TextView datagpsView = holder.datagps;
        TextView speedView = holder.speed;
        TextView identifierView = holder.identifier;
        List alertsCpy = alerts;
        Alert alert = (Alert) alertsCpy.get(position);

        // Both check images are hidden first so a recycled row never keeps the previous alert's
        // visibility; exactly one of them is shown again below.
        ImageView eventIconView = holder.checkOn;
        eventIconView.setVisibility(View.GONE);
        ImageView checkOffView = holder.checkOff;
        checkOffView.setVisibility(View.GONE);

        // When the adapter is not selectable, the icon goes into checkOff instead of checkOn, and
        // eventIconView refers to that view for the rest of the method.
        if (!selectable) {
            eventIconView = checkOffView;
        }

        eventIconView.setVisibility(View.VISIBLE);

        // "0" shows the vehicle identification, anything else the plate
        if ("0".equals(displayMode))
            identifierView.setText(alert.getIdentificacao());
        else
            identifierView.setText(alert.getPlaca());

        datagpsView.setText(alert.getDatagps());

        eventNameView.setText(alert.getEvent_name());

        // Speed is shown only when positive, e.g. vel 60 gives "60km/h"; 0 or a negative value
        // hides the view.
        if (alert.getVel() > 0) {
            speedView.setVisibility(View.VISIBLE);
            speedView.setText(alert.getVel() + "km/h");
        } else {
            speedView.setVisibility(View.GONE);
        }

        locationView.setText(alert.getLocaliza());

        // Both branches set every text color, the background and the identifier's text appearance,
        // because a recycled row would otherwise keep the previous alert's styling.
        if (alert.getViewed()) {

            identifierView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.gray));
            eventNameView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.gray));
            datagpsView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.gray));
            speedView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.gray));
            locationView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.gray));
            rowView.setBackgroundColor(ContextCompat.getColor(rowView.getContext(), R.color.card_background_color));

            identifierView.setTextAppearance(R.style.RobotoBoldText);

        } else {

            identifierView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.default_text));
            eventNameView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.default_text));
            datagpsView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.default_text));
            speedView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.default_text));
            locationView.setTextColor(ContextCompat.getColor(identifierView.getContext(), R.color.default_text));

            // Rows not yet viewed get the theme's selectableItemBackground drawable. The
            // TypedArray is recycled right after the drawable is read from it.
            TypedArray a = rowView.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            Drawable backgroundDrawable = a.getDrawable(0); // index 0 corresponds to the first attribute in the array
            a.recycle();
            rowView.setBackground(backgroundDrawable);

            identifierView.setTextAppearance(R.style.RobotoRegularText);
        }

        if (!selectable) {
            Resources resources = holder.itemView.getResources();
            Drawable icon;

            // Ignition codes map to local drawables: 0 is off, 1 is on, 2 is moving, and null or
            // any other code shows the not-detected drawable.
            Integer ign = alert.getIgn();

            if (ign != null && ign == 0) {
                icon = resources.getDrawable(R.drawable.ic_list_off);
            } else if (ign != null && ign == 1) {
                icon = resources.getDrawable(R.drawable.ic_list_on);
            } else if (ign != null && ign == 2) {
                icon = resources.getDrawable(R.drawable.ic_list_moving);
            } else {
                icon = resources.getDrawable(R.drawable.ic_not_detected);
            }

            eventIconView.setImageDrawable(icon);
        } else {
            Picasso picasso = Picasso.get();
            // This name is used unchanged when no event matches, or when one matches but the
            // ignition code is not 0, 1 or 2.
            String iconName = "list_stopped_off";
            NewEvent loadedEvent = null;

            // Find the event whose id matches the alert's event id
            if (events != null && !events.isEmpty()) {
                for (Iterator iterator = events.iterator(); iterator.hasNext(); ) {
                    NewEvent event = (NewEvent) iterator.next();
                    if (alert.getIdevento() != null && alert.getIdevento() == event.getIdEvent()) {
                        loadedEvent = event;
                        break;
                    }
                }
            }


            // A matched event's icon set supplies the name: ignition 0 uses listOff, 1 uses
            // listOn, and 2 tries listMov and then listOn. An empty string at any step falls back
            // to listDefault.
            if (loadedEvent != null) {
                AppLog.forest.log("Event found %d", alert.getIdevento());
                Integer ign = alert.getIgn();
                if (ign != null && ign == 0) {
                    boolean listOffLen = loadedEvent.getIcon().getListOff().length() > 0;
                    iconName = listOffLen ? loadedEvent.getIcon().getListOff() :
                            loadedEvent.getIcon().getListDefault();
                } else if (ign != null && ign == 1) {
                    boolean listOnLen = loadedEvent.getIcon().getListOn().length() > 0;
                    iconName = listOnLen ? loadedEvent.getIcon().getListOn() :
                            loadedEvent.getIcon().getListDefault();
                } else if (ign != null && ign == 2) {
                    boolean listMovLength = loadedEvent.getIcon().getListMov().length() > 0;
                    boolean listOnLen = loadedEvent.getIcon().getListOn().length() > 0;
                    iconName = listMovLength ? loadedEvent.getIcon().getListMov() :
                            (listOnLen ? loadedEvent.getIcon().getListOn() :
                                    loadedEvent.getIcon().getListDefault());
                }
                // ".png" is removed because it is appended again when the address is built, e.g.
                // "truck_on.png" becomes "truck_on" and the request ends in "truck_on.png" rather
                // than "truck_on.png.png". replace removes every occurrence in the name.
                iconName = iconName.replace(".png", "");
            }

            AppLog.forest.log("URL EVENT ICON: https://tracking.example/services-laravel/img/events/" + iconName + ".png"
            );
            // Picasso shows default_event_icon while the image loads and list_default if the
            // download fails.
            RequestCreator request = picasso.load("https://tracking.example/services-laravel/img/events/" + iconName + ".png");
            request.placeholder(R.drawable.default_event_icon);
            request.error(R.drawable.list_default);
            request.into(eventIconView);
        }
    }
}
