/*
 * Handles a date picker dialog's button clicks. Index 0 is the positive path: it passes the
 * current date selection to every registered positive listener, then dismisses the dialog. Any
 * other index calls each negative listener with the clicked view, then dismisses. Positive
 * listeners share one wrapper type, and its kind number decides which handler type its target is
 * cast to.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashSet;

import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class ClickDispatcher implements View.OnClickListener {
    public final DatePickerDialogFragment picker;
    /**
     * 0 for the positive button; any other value for the negative button.
     */
    public final int $case;

    public ClickDispatcher(DatePickerDialogFragment picker, int i) {
        this.$case = i;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$case) {
            case 0:
                // A LinkedHashSet iterates in insertion order, so listeners run in the order they
                // were added.
                for (MaterialPickerOnPositiveButtonClickListener callback : (LinkedHashSet<MaterialPickerOnPositiveButtonClickListener>) this.picker.positiveButtonListeners) {
                    // Read for each listener, so each one sees the selector's value at its turn.
                    Long l = this.picker.getDateSelector().selection;
                    // Kinds pair up on handler types: 0 and 1 go to the date-picked handler, 2 and
                    // 3 to replay, 4 and 5 to report, 6 and 7 to date-result, and 8 or any other
                    // value to the date-value handler. A target of another type throws
                    // ClassCastException.
                    switch (callback.kind) {
                        case 0:
                            ((DatePickedHandler) callback.target).invoke(l);
                            break;
                        case 1:
                            ((DatePickedHandler) callback.target).invoke(l);
                            break;
                        case 2:
                            int i = ReplayFilterActivity.FILTER_MODE_DEFAULT;
                            ((ReplayDateSelectionHandler) callback.target).invoke(l);
                            break;
                        case 3:
                            int i2 = ReplayFilterActivity.FILTER_MODE_DEFAULT;
                            ((ReplayDateSelectionHandler) callback.target).invoke(l);
                            break;
                        case 4:
                            int i3 = ReportFormActivity.DEFAULT_REPORT_TYPE;
                            ((ReportDateSelectionHandler) callback.target).invoke(l);
                            break;
                        case 5:
                            int i4 = ReportFormActivity.DEFAULT_REPORT_TYPE;
                            ((ReportDateSelectionHandler) callback.target).invoke(l);
                            break;
                        case 6:
                            ((DateResultHandler) callback.target).invoke(l);
                            break;
                        case 7:
                            ((DateResultHandler) callback.target).invoke(l);
                            break;
                        case 8:
                            ((DateValueHandler) callback.target).invoke(l);
                            break;
                        default:
                            ((DateValueHandler) callback.target).invoke(l);
                            break;
                    }
                }
                // Dismissal runs only after every listener has returned; an exception from a
                // listener skips it.
                this.picker.dismissInternal(false, false);
                return;
            default:
                for (Object listener : this.picker.negativeButtonListeners) {
                    ((View.OnClickListener) listener).onClick(view);
                }
                this.picker.dismissInternal(false, false);
                return;
        }
    }
}
