/*
 * Holds the replay filter screen's views in public final fields set by a single constructor. The
 * class has no bind or inflate, so whoever builds it must find and pass every view. It keeps two
 * radio buttons, eventsRadio and defaultRadio, and a ViewAnimator, which shows one child at a
 * time. It also keeps two separate progress bars, listProgress and submitProgress.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/replay_filter.xml, under the name the date and click handlers use;
 * ReplayFilterActivity holds it as ReplayFilterBinding. startDateInput, endDateInput,
 * startTimeInput and endTimeInput are the date and time fields.
 */
public class ActivityReplayFilterBinding {
    public final RelativeLayout root;
    public final Button submitButton;
    public final EditText endDateText;
    public final TextInputLayout endDateLayout;
    public final EditText endTimeText;
    public final TextInputLayout endTimeLayout;
    public final RadioButton eventsRadio;
    public final ListView eventList;
    public final ProgressBar listProgress;
    public final ToolbarBinding toolbarLayout;
    public final ProgressBar submitProgress;
    public final ViewAnimator viewAnimator;
    public final EditText startDateText;
    public final TextInputLayout startDateLayout;
    public final EditText startTimeText;
    public final TextInputLayout startTimeLayout;
    public final RadioButton defaultRadio;
    public final EditText startDateInput;
    public final EditText endDateInput;
    public final EditText startTimeInput;
    public final EditText endTimeInput;

    /**
     * All seventeen views are positional, and several share a type, such as the four EditTexts and
     * the four TextInputLayouts. Swapping two of them at a call site still compiles.
     */
    public ActivityReplayFilterBinding(RelativeLayout root, Button submitButton, EditText endDateText,
            TextInputLayout endDateLayout, EditText endTimeText, TextInputLayout endTimeLayout, RadioButton eventsRadio,
            ListView eventList, ProgressBar listProgress, ToolbarBinding toolbarLayout, ProgressBar submitProgress,
            ViewAnimator viewAnimator, EditText startDateText, TextInputLayout startDateLayout, EditText startTimeText,
            TextInputLayout startTimeLayout, RadioButton defaultRadio) {
        this.root = root;
        this.submitButton = submitButton;
        this.endDateText = endDateText;
        this.endDateLayout = endDateLayout;
        this.endTimeText = endTimeText;
        this.endTimeLayout = endTimeLayout;
        this.eventsRadio = eventsRadio;
        this.eventList = eventList;
        this.listProgress = listProgress;
        this.toolbarLayout = toolbarLayout;
        this.submitProgress = submitProgress;
        this.viewAnimator = viewAnimator;
        this.startDateText = startDateText;
        this.startDateLayout = startDateLayout;
        this.startTimeText = startTimeText;
        this.startTimeLayout = startTimeLayout;
        this.defaultRadio = defaultRadio;
        // The *Input fields take the *Text parameters rather than views of their own.
        // startDateInput is the same EditText as startDateText, and likewise for end date, start
        // time and end time.
        this.startDateInput = startDateText;
        this.endDateInput = endDateText;
        this.startTimeInput = startTimeText;
        this.endTimeInput = endTimeText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /** The event list, as the state handler names it */
    public ListView getResultList() {
        return eventList;
    }
}
