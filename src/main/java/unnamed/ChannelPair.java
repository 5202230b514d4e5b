/*
 * One holder type serves four layouts and a marker icon maker. Each layout has a static bind
 * method that looks up its views through ToolbarBinding.required and calls that layout's
 * four-argument constructor, leaving the other layouts' fields null. inflate does the same for
 * report_refuel. For icons, the caller must set context, background, container and textView on a
 * no-argument instance. setStyle then puts the background on the container, and makeIcon lays the
 * container out around a text and draws it into a new bitmap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of four layouts, one constructor each: fragment_vehicles_list.xml
 * (VehiclesListFragment, bindVehiclesList), report_refuel.xml (ReportRefuelActivity and
 * ReportRefuelFragment, inflate), driver_item.xml (driver rows of MultiTypeListAdapter,
 * bindDriverRow) and item_share_location_link.xml (ShareLinkAdapter rows, bindShareLink). A field
 * that its layout lacks stays null. Built without arguments it is the marker icon generator of the
 * map's waypoint clusters (android-maps-utils' IconGenerator, not served): the count text in the
 * marker_default_layout container on a bubble background.
 */
public final class ChannelPair {
    /**
     * Every bind method casts its root to ConstraintLayout.
     */
    public ConstraintLayout root;

    // fragment_vehicles_list
    public ProgressBar loadingBar;
    public ProgressBar refreshBar;
    public RecyclerView vehicleList;

    // report_refuel
    public RecyclerView recycler;
    public TextView dateRange;
    public TextView totalText;

    // driver_item
    public TextView cardIdText;
    public TextView driverNameText;
    public TextView obsText;

    // item_share_location_link
    public TextView tvEmail;
    public Button btnDelete;
    public TextView tvStatus;

    // marker icon generator
    public android.content.Context context;
    /**
     * None of the icon fields are set by any constructor; container, background and textView must
     * be assigned before setStyle or makeIcon is called.
     */
    public android.graphics.drawable.Drawable background;
    public android.view.ViewGroup container;
    public TextView textView;

    public ChannelPair() {
    }

    /** Style 1 (the only one used) draws the bubble behind the text. */
    public void setStyle(int style) {
        // Puts the bubble drawable on the container, so makeIcon draws it behind the text.
        container.setBackground(background);
    }

    /** The container with the given text, drawn into a bitmap of its measured size. */
    public android.graphics.Bitmap makeIcon(CharSequence text) {
        textView.setText(text);
        // UNSPECIFIED with a size of 0 lets the container take the size its content asks for, e.g.
        // as wide as the count text.
        int unspecified = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        // Clamped to at least 1, because createBitmap throws for a zero width or height, e.g. an
        // empty text in a container without padding.
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        // Layout has to come after measure and before draw; it puts the container at the origin so
        // it fills the bitmap.
        container.layout(0, 0, width, height);
        // ARGB_8888 keeps an alpha channel, so pixels the container does not paint stay
        // transparent.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        container.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * Constructor for the vehicles list. The four overloads differ only in their parameter types,
     * and those types decide which layout's fields get filled.
     */
    public ChannelPair(ConstraintLayout root, ProgressBar loadingBar, ProgressBar refreshBar, RecyclerView vehicleList) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.refreshBar = refreshBar;
        this.vehicleList = vehicleList;
    }

    /**
     * The recycler comes first here, although bindRefuel looks up dateRange first.
     */
    public ChannelPair(ConstraintLayout root, RecyclerView recycler, TextView dateRange, TextView totalText) {
        this.root = root;
        this.recycler = recycler;
        this.dateRange = dateRange;
        this.totalText = totalText;
    }

    /**
     * bindDriverRow passes three TextViews and so reaches this overload. bindShareLink passes a
     * Button in second place, and because Button extends TextView, Java picks the more specific
     * overload below.
     */
    public ChannelPair(ConstraintLayout root, TextView cardIdText, TextView driverNameText, TextView obsText) {
        this.root = root;
        this.cardIdText = cardIdText;
        this.driverNameText = driverNameText;
        this.obsText = obsText;
    }

    public ChannelPair(ConstraintLayout root, TextView tvEmail, Button btnDelete, TextView tvStatus) {
        this.root = root;
        this.tvEmail = tvEmail;
        this.btnDelete = btnDelete;
        this.tvStatus = tvStatus;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The refuel report's period text, as the state handler names it */
    public TextView getPeriodText() {
        return dateRange;
    }

    public static ChannelPair inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelPair inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other inflate: the layout is inflated unattached and then added, so
        // bindRefuel gets the layout's root and not the parent.
        View root = inflater.inflate(R.layout.report_refuel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindRefuel(root);
    }

    public static ChannelPair bindRefuel(View rootView) {
        TextView dateRange = ToolbarBinding.required(rootView, R.id.dateRange);
        RecyclerView recycler = ToolbarBinding.required(rootView, R.id.recycler);
        TextView totalText = ToolbarBinding.required(rootView, R.id.totalText);
        return new ChannelPair((ConstraintLayout) rootView, recycler, dateRange, totalText);
    }

    public static ChannelPair bindVehiclesList(View rootView) {
        // Ids differ from the field names: progress_bar and vehicle_list here, and etCardId and
        // tvVehicle in the driver row.
        ProgressBar loadingBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        ProgressBar refreshBar = ToolbarBinding.required(rootView, R.id.refreshBar);
        RecyclerView vehicleList = ToolbarBinding.required(rootView, R.id.vehicle_list);
        return new ChannelPair((ConstraintLayout) rootView, loadingBar, refreshBar, vehicleList);
    }

    public static ChannelPair bindDriverRow(View rootView) {
        TextView cardIdText = ToolbarBinding.required(rootView, R.id.etCardId);
        TextView driverNameText = ToolbarBinding.required(rootView, R.id.tvVehicle);
        TextView obsText = ToolbarBinding.required(rootView, R.id.etObservation);
        return new ChannelPair((ConstraintLayout) rootView, cardIdText, driverNameText, obsText);
    }

    public static ChannelPair bindShareLink(View rootView) {
        TextView tvEmail = ToolbarBinding.required(rootView, R.id.tv_email);
        // tv_copy is looked up here but not kept in any field.
        ToolbarBinding.<TextView>required(rootView, R.id.tv_copy);
        Button btnDelete = ToolbarBinding.required(rootView, R.id.btn_delete);
        TextView tvStatus = ToolbarBinding.required(rootView, R.id.tv_status);
        return new ChannelPair((ConstraintLayout) rootView, tvEmail, btnDelete, tvStatus);
    }
}
