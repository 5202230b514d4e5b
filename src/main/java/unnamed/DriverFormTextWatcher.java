package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;

/**
 * Keeps the driver form's two card id fields in step: what is typed in the hex field (kind 0) is
 * written in decimal to the other field, and what is typed in the decimal field (kind 1) in hex.
 * Only the field being typed in (the focused one) converts, so the two do not echo each other.
 */
public final class DriverFormTextWatcher implements TextWatcher {
    public final DriverFormActivity activity;
    public final int kind;

    public DriverFormTextWatcher(DriverFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        DriverFormBinding binding = activity.viewBinding;
        EditText source = kind == 0 ? binding.etUsername : binding.etCardIdDec;
        if (!source.hasFocus()) {
            return;
        }
        String text = s.toString();
        if (kind == 0) {
            binding.etCardIdDec.setText(text.isEmpty() ? "" : DriverFormActivity.hexToDecimal(text));
        } else {
            binding.etUsername.setText(text.isEmpty() ? "" : DriverFormActivity.decimalToHex(text));
        }
    }
}
