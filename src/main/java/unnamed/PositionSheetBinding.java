/*
 * Holds the views of the position bottom sheet, looked up once by bind. bind takes the sheet's
 * root view, which must be a LinearLayout, and looks up each child id through
 * ToolbarBinding.required. It then passes the views to the constructor, which only stores them.
 * The root itself fills both rootView and positionSheet, so callers can use either field for the
 * sheet.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/position_sheet.xml, the position bottom sheet of activity_map. */
public final class PositionSheetBinding {
    /**
     * The layout's root, as getRoot returns it.
     */
    public final LinearLayout rootView;
    /**
     * The same object as rootView, because bind passes the root twice: the sheet is the layout's
     * root view itself.
     */
    public final LinearLayout positionSheet;
    public final TextView positionDriver;
    public final TextView positionBatBack;
    public final TextView positionDatetime;
    public final TextView positionEngTemp;
    public final TextView positionEvent;
    public final TextView positionFuelC;
    public final TextView positionFuelL;
    public final TextView positionFuelL2;
    public final TextView positionAddress;
    public final TextView positionBatMain;
    public final TextView positionOdo;
    public final TextView positionRpm;
    public final TextView positionTemp1;
    public final TextView positionTemp2;
    public final NestedScrollView positionSheetScrollview;

    /**
     * Stores each view exactly as given, with no lookup or checks. The parameter order matches the
     * field order, and bind relies on that order.
     */
    public PositionSheetBinding(LinearLayout rootView, LinearLayout positionSheet, TextView positionDriver,
            TextView positionBatBack, TextView positionDatetime, TextView positionEngTemp, TextView positionEvent,
            TextView positionFuelC, TextView positionFuelL, TextView positionFuelL2, TextView positionAddress,
            TextView positionBatMain, TextView positionOdo, TextView positionRpm, TextView positionTemp1,
            TextView positionTemp2, NestedScrollView positionSheetScrollview) {
        this.rootView = rootView;
        this.positionSheet = positionSheet;
        this.positionDriver = positionDriver;
        this.positionBatBack = positionBatBack;
        this.positionDatetime = positionDatetime;
        this.positionEngTemp = positionEngTemp;
        this.positionEvent = positionEvent;
        this.positionFuelC = positionFuelC;
        this.positionFuelL = positionFuelL;
        this.positionFuelL2 = positionFuelL2;
        this.positionAddress = positionAddress;
        this.positionBatMain = positionBatMain;
        this.positionOdo = positionOdo;
        this.positionRpm = positionRpm;
        this.positionTemp1 = positionTemp1;
        this.positionTemp2 = positionTemp2;
        this.positionSheetScrollview = positionSheetScrollview;
    }

    /**
     * Returns the root LinearLayout, which is also positionSheet.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PositionSheetBinding bind(View rootView) {
        // The card is looked up through the same helper as the other views, but its result is not
        // kept, and no field holds the card.
        ToolbarBinding.<CardView>required(rootView, R.id.position_card);
        // The cast assumes the view passed in is the sheet's LinearLayout root. Any other view
        // type fails here with a ClassCastException before any field is set.
        LinearLayout sheet = (LinearLayout) rootView;
        // The first two arguments are the same root. The rest follow the constructor's parameter
        // order, one lookup per id, from the driver text through both temperatures to the scroll
        // view.
        return new PositionSheetBinding(sheet, sheet,
                ToolbarBinding.<TextView>required(rootView, R.id.position_driver),
                ToolbarBinding.<TextView>required(rootView, R.id.position_bat_back),
                ToolbarBinding.<TextView>required(rootView, R.id.position_datetime),
                ToolbarBinding.<TextView>required(rootView, R.id.position_eng_temp),
                ToolbarBinding.<TextView>required(rootView, R.id.position_event),
                ToolbarBinding.<TextView>required(rootView, R.id.position_fuel_c),
                ToolbarBinding.<TextView>required(rootView, R.id.position_fuel_l),
                ToolbarBinding.<TextView>required(rootView, R.id.position_fuel_l2),
                ToolbarBinding.<TextView>required(rootView, R.id.position_address),
                ToolbarBinding.<TextView>required(rootView, R.id.position_bat_main),
                ToolbarBinding.<TextView>required(rootView, R.id.position_odo),
                ToolbarBinding.<TextView>required(rootView, R.id.position_rpm),
                ToolbarBinding.<TextView>required(rootView, R.id.position_temp_1),
                ToolbarBinding.<TextView>required(rootView, R.id.position_temp_2),
                ToolbarBinding.<NestedScrollView>required(rootView, R.id.position_sheet_scrollview));
    }
}
