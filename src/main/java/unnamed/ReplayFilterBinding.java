/*
 * Builds the replay filter screen's binding from an inflated root view. bind looks up each child
 * view by its id and passes the found views to the inherited constructor, which takes the same
 * seventeen views in the same order. Two lookups, the filter container and the filter mode radio
 * group, have their results dropped. So the constructor never receives them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/replay_filter.xml (ReplayFilterActivity); see ActivityReplayFilterBinding. */
public final class ReplayFilterBinding extends ActivityReplayFilterBinding {

    /**
     * Every argument goes straight to the superclass in the same order. Several neighbours share a
     * type (EditText, TextInputLayout, ProgressBar, RadioButton), so a swap would still compile
     * but would wire the wrong view.
     */
    public ReplayFilterBinding(RelativeLayout root, Button submitButton, EditText endDateText,
            TextInputLayout endDateLayout, EditText endTimeText, TextInputLayout endTimeLayout, RadioButton eventsRadio,
            ListView eventList, ProgressBar listProgress, ToolbarBinding toolbarLayout, ProgressBar submitProgress,
            ViewAnimator viewAnimator, EditText startDateText, TextInputLayout startDateLayout, EditText startTimeText,
            TextInputLayout startTimeLayout, RadioButton defaultRadio) {
        super(root, submitButton, endDateText, endDateLayout, endTimeText, endTimeLayout, eventsRadio, eventList,
                listProgress, toolbarLayout, submitProgress, viewAnimator, startDateText, startDateLayout,
                startTimeText, startTimeLayout, defaultRadio);
    }

    /**
     * rootView must be the layout's RelativeLayout root. The cast runs only in the final
     * statement, so a root of another type fails with a ClassCastException after every lookup has
     * already run.
     */
    public static ReplayFilterBinding bind(View rootView) {
        Button submitButton = ToolbarBinding.required(rootView, R.id.submitButton);
        // Looked up only; the returned view is neither stored nor passed on.
        ToolbarBinding.<LinearLayout>required(rootView, R.id.replayFilterContainer);
        EditText endDateText = ToolbarBinding.required(rootView, R.id.endDate);
        TextInputLayout endDateLayout = ToolbarBinding.required(rootView, R.id.endDateLayout);
        EditText endTimeText = ToolbarBinding.required(rootView, R.id.endTime);
        TextInputLayout endTimeLayout = ToolbarBinding.required(rootView, R.id.endTimeLayout);
        RadioButton eventsRadio = ToolbarBinding.required(rootView, R.id.eventsRadio);
        ListView eventList = ToolbarBinding.required(rootView, R.id.eventList);
        ProgressBar listProgress = ToolbarBinding.required(rootView, R.id.eventListProgress);
        // Unlike the other lookups, this one yields a ToolbarBinding rather than a plain view, and
        // that binding is what the constructor receives as toolbarLayout.
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar submitProgress = ToolbarBinding.required(rootView, R.id.submitProgress);
        ToolbarBinding.<RadioGroup>required(rootView, R.id.filterModeGroup);
        ViewAnimator viewAnimator = ToolbarBinding.required(rootView, R.id.viewAnimator);
        EditText startDateText = ToolbarBinding.required(rootView, R.id.startDate);
        TextInputLayout startDateLayout = ToolbarBinding.required(rootView, R.id.startDateLayout);
        EditText startTimeText = ToolbarBinding.required(rootView, R.id.startTime);
        TextInputLayout startTimeLayout = ToolbarBinding.required(rootView, R.id.startTimeLayout);
        RadioButton defaultRadio = ToolbarBinding.required(rootView, R.id.defaultRadio);
        return new ReplayFilterBinding((RelativeLayout) rootView, submitButton, endDateText, endDateLayout,
                endTimeText, endTimeLayout, eventsRadio, eventList, listProgress, toolbar, submitProgress,
                viewAnimator, startDateText, startDateLayout, startTimeText, startTimeLayout, defaultRadio);
    }
}
