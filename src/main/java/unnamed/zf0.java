package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * MaterialDatePicker's builder and picker under the shrunk names the replay filter uses: b() is
 * datePicker(), field a the title resource, field d the selection, a() builds; on the built picker
 * m0 adds a positive-button listener and l0 shows it.
 */
public final class zf0 {
    public int a;
    public Long d;
    public MaterialDatePicker<Long> picker;

    public static zf0 b() {
        return new zf0();
    }

    public zf0 a() {
        picker = MaterialDatePicker.Builder.datePicker().setTitleText(a).setSelection(d).build();
        return this;
    }

    public boolean m0(MaterialPickerOnPositiveButtonClickListener<? super Long> listener) {
        return picker.addOnPositiveButtonClickListener(listener);
    }

    public void l0(FragmentManager manager, String tag) {
        picker.show(manager, tag);
    }
}
