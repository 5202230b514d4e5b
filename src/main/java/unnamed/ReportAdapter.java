/*
 * Shows report rows in a RecyclerView, with one adapter class serving three row types chosen by
 * the kind passed to the constructor: 0 for ReportRefuelRow items, 1 for ReportTripPOI items, and
 * any other value for ReportTripStopRow items. The screen hands in a list through setRows, and
 * getItemCount reports its size. onCreateViewHolder inflates and checks the layout for the kind,
 * and onBindViewHolder casts the holder and the list element to that kind's types and fills the
 * text views. The kind never changes after construction, so the list contents and the holders must
 * always match it.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.collections.EmptyList;

import py.com.globalsat.mobiletracking.domain.entity.ReportRefuelRow;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPOI;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStopRow;
import py.com.globalsat.mobiletracking.domain.entity.TimeFormatter;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class ReportAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction and read by every switch below to pick layout, holder type and binding
     * steps. Only 0 and 1 are named cases; every other value, negatives included, takes the
     * ReportTripStopRow path.
     */
    public final int kind;
    /**
     * Rows currently shown. Each element must be of the row class for this kind, because
     * onBindViewHolder casts without checking. It starts as EmptyList, so before setRows the
     * adapter shows zero rows rather than failing on null.
     */
    public List items;

    /**
     * All three branches assign the same empty list, so the kind only matters in later calls; the
     * adapter is usable and empty right after construction.
     */
    public ReportAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.items = EmptyList.INSTANCE;
                return;
            case 2:
                this.items = EmptyList.INSTANCE;
                return;
            default:
                this.items = EmptyList.INSTANCE;
                return;
        }
    }

    /**
     * Every kind returns the list size, so an empty list gives an empty view. If setRows was given
     * null, this throws NullPointerException on the next call.
     */
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * RecyclerView calls this with a position i that indexes straight into items, so i must be
     * below items.size(). Holders are reused for other positions, so every view whose text or
     * visibility depends on the row is written on each call. A view left untouched would keep the
     * values of the row bound before.
     */
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        switch (this.kind) {
            case 0:
                // The holder must be the ReportRefuelViewHolder made by onCreateViewHolder for
                // kind 0; any other holder type throws ClassCastException here.
                ReportRefuelViewHolder reportRefuelViewHolder = (ReportRefuelViewHolder) viewHolderBase;
                TextView locationView = reportRefuelViewHolder.locationView;
                ReportRefuelRow refuel = (ReportRefuelRow) this.items.get(i);
                TextView typeView = reportRefuelViewHolder.typeView;
                // Shows one string resource when getDescr() is exactly "abast" and another
                // resource for every other value; the comparison is case-sensitive.
                typeView.setText(NullChecks.areEqual(refuel.getDescr(), "abast") ? typeView.getContext().getString(2131952066) : typeView.getContext().getString(2131952186));
                reportRefuelViewHolder.dateView.setText(refuel.getData());
                // Joins latitude and longitude with a slash, e.g. 10.5 and 20.25 become
                // "10.5/20.25"; Java string concatenation writes "null" for a missing part.
                reportRefuelViewHolder.coordinatesView.setText(refuel.getLat() + "/" + refuel.getLon());
                String string = refuel.getLocaliza();
                Context context = locationView.getContext();
                NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
                String string2 = context.getString(2131951865);
                NullChecks.checkNotNullExpressionValue(string2, "getString(...)");
                // The location text carries placeholder tokens that are swapped for string
                // resources: %em% gets one resource, while %km_de% and %kmde% both get the same
                // second resource. Each replace swaps every occurrence and is case-sensitive. For
                // example "3 %kmde% X" becomes "3 ", then that resource's text, then " X".
                String replaced = StringsKt.replace(string, "%em%", string2, false);
                String string3 = context.getString(2131951873);
                NullChecks.checkNotNullExpressionValue(string3, "getString(...)");
                String replaced2 = StringsKt.replace(replaced, "%km_de%", string3, false);
                String string4 = context.getString(2131951873);
                NullChecks.checkNotNullExpressionValue(string4, "getString(...)");
                locationView.setText(StringsKt.replace(replaced2, "%kmde%", string4, false));
                // The getLitrosIni, getAbast and getLitrosFim values are set exactly as the row
                // supplies them, with no formatting.
                reportRefuelViewHolder.litersStartView.setText(refuel.getLitrosIni());
                reportRefuelViewHolder.refuelView.setText(refuel.getAbast());
                reportRefuelViewHolder.litersEndView.setText(refuel.getLitrosFim());
                break;
            case 1:
                ReportTripPoiViewHolder reportTripPoiViewHolder = (ReportTripPoiViewHolder) viewHolderBase;
                TextView stayView = reportTripPoiViewHolder.stayView;
                // Name, entry and exit date and event values are copied to their views unchanged.
                ReportTripPOI item = (ReportTripPOI) this.items.get(i);
                reportTripPoiViewHolder.poiNameView.setText(item.getPoiName());
                reportTripPoiViewHolder.enterDateView.setText(item.getEnterDate());
                reportTripPoiViewHolder.enterEventView.setText(item.getEnterEvent());
                reportTripPoiViewHolder.exitDateView.setText(item.getExitDate());
                reportTripPoiViewHolder.exitEventView.setText(item.getExitEvent());
                View view = reportTripPoiViewHolder.itemView;
                String string5 = view.getContext().getString(2131951738);
                NullChecks.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = view.getContext().getString(2131951739);
                NullChecks.checkNotNullExpressionValue(string6, "getString(...)");
                // A new TimeFormatter is built from two string resources on every bind; the
                // stop-row branch below builds one from the same pair.
                TimeFormatter timeFormatter = new TimeFormatter(string5, string6);
                // A null stay clears the view to an empty string instead of skipping it, so a
                // recycled row never shows a stay from a row bound earlier.
                if (item.getStay() != null) {
                    stayView.setText(timeFormatter.format(item.getStay()));
                    break;
                } else {
                    stayView.setText("");
                    break;
                }
            default:
                // Kind 2 and any other value bind ReportTripStopRow items into the stop-row
                // holder.
                ReportTripStopViewHolder reportTripStopViewHolder = (ReportTripStopViewHolder) viewHolderBase;
                TextView driverIdTextView = reportTripStopViewHolder.driverIdView;
                TextView distanceTextView = reportTripStopViewHolder.distanceView;
                TextView avgSpeedTextView = reportTripStopViewHolder.avgSpeedView;
                View view2 = reportTripStopViewHolder.itemView;
                ReportTripStopRow reportTripStopRow = (ReportTripStopRow) this.items.get(i);
                String description;
                // Maps the description code to text: "trip", "stop" and "parc_trip" each pick
                // their own string resource, and any other value shows the literal N/A.
                if (NullChecks.areEqual(reportTripStopRow.getDescription(), "trip")) {
                    description = view2.getContext().getString(2131952152);
                } else if (NullChecks.areEqual(reportTripStopRow.getDescription(), "stop")) {
                    description = view2.getContext().getString(2131952120);
                } else if (NullChecks.areEqual(reportTripStopRow.getDescription(), "parc_trip")) {
                    description = view2.getContext().getString(2131952034);
                } else {
                    description = "N/A";
                }
                NullChecks.checkNotNull(description);
                reportTripStopViewHolder.descriptionView.setText(description);
                reportTripStopViewHolder.startDateView.setText(reportTripStopRow.getStartDate());
                reportTripStopViewHolder.endDateView.setText(reportTripStopRow.getEndDate());
                // Average speed and distance get their units only for "trip" rows; other rows get
                // the "***" filler, which the visibility calls below hide anyway. A "parc_trip"
                // row counts as not a trip here, because the comparison is exact.
                avgSpeedTextView.setText(NullChecks.areEqual(reportTripStopRow.getDescription(), "trip") ? LogFormat.formatWithUnit(reportTripStopRow.getAvgSpeed(), "Km/h") : "***");
                distanceTextView.setText(NullChecks.areEqual(reportTripStopRow.getDescription(), "trip") ? LogFormat.formatWithUnit(reportTripStopRow.getDistance(), "Km") : "***");
                String string7 = view2.getContext().getString(2131951738);
                NullChecks.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = view2.getContext().getString(2131951739);
                NullChecks.checkNotNullExpressionValue(string8, "getString(...)");
                TimeFormatter timeFormatter2 = new TimeFormatter(string7, string8);
                reportTripStopViewHolder.timeView.setText(timeFormatter2.format(reportTripStopRow.getTime()));
                // 0 is View.VISIBLE and 8 is View.GONE, so non-trip rows collapse the distance and
                // speed values and free their space.
                distanceTextView.setVisibility(NullChecks.areEqual(reportTripStopRow.getDescription(), "trip") ? 0 : 8);
                avgSpeedTextView.setVisibility(NullChecks.areEqual(reportTripStopRow.getDescription(), "trip") ? 0 : 8);
                // Each label copies the visibility its value view was just given, so these lines
                // must stay after the two above. Moved earlier, they would read the state left by
                // the previously bound row.
                reportTripStopViewHolder.distanceLabelView.setVisibility(distanceTextView.getVisibility() == 0 ? 0 : 8);
                reportTripStopViewHolder.avgSpeedLabelView.setVisibility(avgSpeedTextView.getVisibility() == 0 ? 0 : 8);
                // Writes the row's driver ID to the log on every bind of this kind.
                AppLog.logger.log("Driver ID is %s", reportTripStopRow.getDriverId());
                // A driver ID is shown only when present, non-empty and not the all-zero placeholder
                boolean hasDriverId = reportTripStopRow.getDriverId() != null
                        && reportTripStopRow.getDriverId().length() > 0
                        && !reportTripStopRow.getDriverId().equals("00000000");
                // The ID text is set even when the view ends up hidden; only the flag decides
                // whether the ID and its label appear.
                driverIdTextView.setText(reportTripStopRow.getDriverId());
                driverIdTextView.setVisibility(hasDriverId ? 0 : 8);
                reportTripStopViewHolder.driverIdLabelView.setVisibility(hasDriverId ? 0 : 8);
                break;
        }
    }

    /**
     * Inflates the row layout for this adapter's kind without attaching it to the parent, since
     * RecyclerView attaches rows itself. The viewType i is ignored; only kind picks the layout.
     * Required children are looked up in a fixed order, and the ID being sought is stored in a
     * local just before each lookup. When a lookup returns null, the exception can then name that
     * exact view through getResourceName.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        String resourceName;
        switch (this.kind) {
            case 0:
                // Kind 0 requires 13 child views. It keeps 7 of them in ReportRefuelRowBinding,
                // and the rest are only checked for presence, so a layout lacking any of them
                // fails here rather than at bind time.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493042, viewGroup, false);
                int i2 = 2131296450;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296450);
                if (textView != null) {
                    i2 = 2131296451;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296451)) != null) {
                        i2 = 2131296458;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296458);
                        if (textView2 != null) {
                            i2 = 2131296630;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296630);
                            if (textView3 != null) {
                                i2 = 2131296631;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296631)) != null) {
                                    i2 = 2131296647;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296647);
                                    if (textView4 != null) {
                                        i2 = 2131296648;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296648)) != null) {
                                            i2 = 2131296649;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296649);
                                            if (textView5 != null) {
                                                i2 = 2131296650;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296650)) != null) {
                                                    i2 = 2131296651;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131296651);
                                                    if (textView6 != null) {
                                                        i2 = 2131296652;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296652)) != null) {
                                                            i2 = 2131296662;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131296662);
                                                            if (textView7 != null) {
                                                                i2 = 2131296663;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296663)) != null) {
                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                    // the layout's root element must be one or this
                                                                    // throws ClassCastException.
                                                                    ReportRefuelRowBinding refuelRowBinding = new ReportRefuelRowBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                    return new ReportRefuelViewHolder(refuelRowBinding);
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
                // Reached only when a lookup returned null. i2 still holds that view's ID: if the
                // third lookup failed, the message names the ID assigned just before it.
                resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Kind 1 requires 12 child views and keeps 6 in ReportTripPoiRowBinding. Its first
                // required ID is the same one the other two layouts look up, so all three layouts
                // must define a child with that ID.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493043, viewGroup, false);
                int i4 = 2131296458;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296458);
                if (textView8 != null) {
                    i4 = 2131296459;
                    if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296459)) != null) {
                        i4 = 2131296519;
                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296519);
                        if (textView9 != null) {
                            i4 = 2131296520;
                            if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296520)) != null) {
                                i4 = 2131296521;
                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296521);
                                if (textView10 != null) {
                                    i4 = 2131296522;
                                    if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296522)) != null) {
                                        i4 = 2131296532;
                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296532);
                                        if (textView11 != null) {
                                            i4 = 2131296533;
                                            if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296533)) != null) {
                                                i4 = 2131296534;
                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296534);
                                                if (textView12 != null) {
                                                    i4 = 2131296535;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296535)) != null) {
                                                        i4 = 2131296980;
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate2, 2131296980);
                                                        if (textView13 != null) {
                                                            i4 = 2131296981;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate2, 2131296981)) != null) {
                                                                ReportTripPoiRowBinding tripPoiRowBinding = new ReportTripPoiRowBinding((ConstraintLayout) inflate2, textView8, textView9, textView10, textView11, textView12, textView13);
                                                                return new ReportTripPoiViewHolder(tripPoiRowBinding);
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
                // Same failure path as kind 0, naming the ID held in i4.
                resourceName = inflate2.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Other kinds require 13 child views and keep 10 in ReportTripStopRowBinding; the
                // first missing one stops the lookups.
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493044, viewGroup, false);
                int i7 = 2131296458;
                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296458);
                if (textView14 != null) {
                    i7 = 2131296475;
                    TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296475);
                    if (textView15 != null) {
                        i7 = 2131296476;
                        TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296476);
                        if (textView16 != null) {
                            i7 = 2131296486;
                            TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296486);
                            if (textView17 != null) {
                                i7 = 2131296487;
                                TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296487);
                                if (textView18 != null) {
                                    i7 = 2131296494;
                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296494);
                                    if (textView19 != null) {
                                        i7 = 2131296495;
                                        if (((TextView) ViewBindings.findChildViewById(inflate3, 2131296495)) != null) {
                                            i7 = 2131296512;
                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296512);
                                            if (textView20 != null) {
                                                i7 = 2131296513;
                                                if (((TextView) ViewBindings.findChildViewById(inflate3, 2131296513)) != null) {
                                                    i7 = 2131296950;
                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296950);
                                                    if (textView21 != null) {
                                                        i7 = 2131296952;
                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296952);
                                                        if (textView22 != null) {
                                                            i7 = 2131296971;
                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(inflate3, 2131296971);
                                                            if (textView23 != null) {
                                                                i7 = 2131296972;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate3, 2131296972)) != null) {
                                                                    ReportTripStopRowBinding tripStopRowBinding = new ReportTripStopRowBinding((ConstraintLayout) inflate3, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23);
                                                                    return new ReportTripStopViewHolder(tripStopRowBinding);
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
                // Same failure path as above, naming the ID held in i7.
                resourceName = inflate3.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // The report screens set the rows under this name
    public final List getRows() {
        // Returns the same list object that setRows stored, or EmptyList if setRows was never
        // called.
        return items;
    }

    /**
     * Stores the given list itself, not a copy, and its elements must match this adapter's kind.
     * Nothing here signals RecyclerView; the new list is read the next time the count is requested
     * or a row is bound.
     */
    public final void setRows(List rows) {
        this.items = rows;
    }
}
