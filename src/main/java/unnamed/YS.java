package unnamed;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Date text watcher of a single-date selector: the layout showing the error (q, also read as z),
 * the expected format s, the selector A and its listener y, told when the entered date is invalid.
 */
public final class YS {
    public final TextInputLayout q;
    public final DateFormat s;
    public final TextInputLayout z;
    public final SingleDateSelector A;
    public final OnSelectionChangedListener y;

    public YS(TextInputLayout layout, DateFormat format, SingleDateSelector selector, OnSelectionChangedListener listener) {
        this.q = layout;
        this.s = format;
        this.z = layout;
        this.A = selector;
        this.y = listener;
    }
}
