package unnamed;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Date text watcher of a single-date selector: the layout showing the error (also read as errorLayout),
 * the expected format, the selector and its listener, told when the entered date is invalid.
 */
public final class DateTextWatcher {
    public final TextInputLayout textInputLayout;
    public final DateFormat dateFormat;
    public final TextInputLayout errorLayout;
    public final SingleDateSelector selector;
    public final OnSelectionChangedListener listener;

    public DateTextWatcher(TextInputLayout layout, DateFormat format, SingleDateSelector selector, OnSelectionChangedListener listener) {
        this.textInputLayout = layout;
        this.dateFormat = format;
        this.errorLayout = layout;
        this.selector = selector;
        this.listener = listener;
    }
}
