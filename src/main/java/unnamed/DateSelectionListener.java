package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Positive-button listener of the date pickers: hands the picked date (UTC millis) to the screen's
 * handler. kind tells the pickers apart (2/3 replay filter, 4/5 report form, 6/7 report fragment);
 * the click listeners also name it PositiveClickAdapter and PositiveButtonAdapter.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1<Object, Object> target;
    public final int kind;

    public DateSelectionListener(Function1 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        target.invoke(selection);
    }
}
