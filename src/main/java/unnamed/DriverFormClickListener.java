/*
 * Handles clicks on the driver form in one of two ways, chosen by a mode fixed at construction.
 * Mode 0 clears old field errors, checks that the driver name and card id are filled in, and marks
 * each empty one with an error. When both are filled, it hides the soft keyboard, copies the three
 * text fields into the activity's driver and launches the save as a coroutine on the view model.
 * Any other mode shows a confirmation dialog whose positive button is handled by DialogSaveAction.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormViewModel;

public final class DriverFormClickListener implements View.OnClickListener {
    /**
     * 0 selects validation and saving; any other value selects the confirmation dialog.
     */
    public final int mode;
    public final DriverFormActivity activity;

    public DriverFormClickListener(DriverFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DriverFormActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // viewBinding is checked again before each read; if the lateinit property was
                // never set, throwUninitializedPropertyAccessException throws, and the following
                // throw null only satisfies the compiler because that call never returns.
                DriverFormBinding binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Clears errors from an earlier attempt first, so a field that is now filled loses
                // its old message.
                binding.tilDriverName.setErrorEnabled(false);
                binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                binding.tilDriverName.setError(null);
                binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                binding.tilCardId.setErrorEnabled(false);
                binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                binding.tilCardId.setError(null);
                binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Non-zero while every required field is filled in
                int valid;
                // A non-null, non-empty name sets valid to 1; otherwise the name field shows an
                // error and valid becomes 0.
                nameCheck: {
                    // A null text counts as empty, the same as a zero-length one.
                    if (binding.etDriverName.getText() != null) {
                        binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        CharSequence text = binding.etDriverName.getText();
                        Intrinsics.checkNotNull(text);
                        if (text.length() != 0) {
                            valid = 1;
                            break nameCheck;
                        }
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Uses the same error string resource as the card-id field.
                    binding.tilDriverName.setError(activity.getString(2131952076));
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding.tilDriverName.setErrorEnabled(true);
                    valid = 0;
                }
                binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // This check only ever lowers valid to 0. Both fields therefore show their errors
                // in a single pass, and valid stays 1 only when both are filled. For example, an
                // empty name with a filled card gives valid 0 and one error shown.
                cardCheck: {
                    if (binding.etCardId.getText() != null) {
                        binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        CharSequence text = binding.etCardId.getText();
                        Intrinsics.checkNotNull(text);
                        if (text.length() != 0) {
                            break cardCheck;
                        }
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding.tilCardId.setError(activity.getString(2131952076));
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    binding.tilCardId.setErrorEnabled(true);
                    valid = 0;
                }
                // Saving happens only when both required fields passed; otherwise the errors set
                // above are left on screen.
                if (valid != 0) {
                    // The keyboard is hidden only when some view has focus; its window token
                    // identifies the window to hide from.
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        Object systemService = activity.getSystemService("input_method");
                        InputMethodManager manager;
                        // The instanceof test also covers a null service, leaving manager null so
                        // the hide call is skipped.
                        if (systemService instanceof InputMethodManager) {
                            manager = (InputMethodManager) systemService;
                        } else {
                            manager = null;
                        }
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    // The driver is updated in place rather than replaced, so the object later
                    // passed to the save is the same one the activity holds.
                    Driver driver = activity.driver;
                    if (driver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driver");
                        throw null;
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    driver.setDriverName(String.valueOf(binding.etDriverName.getText()));
                    driver = activity.driver;
                    if (driver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driver");
                        throw null;
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    driver.setCardId(String.valueOf(binding.etCardId.getText()));
                    driver = activity.driver;
                    if (driver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driver");
                        throw null;
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The obs field is not validated, and String.valueOf turns a null text into
                    // the string "null".
                    driver.setObs(String.valueOf(binding.etObs.getText()));
                    // The save runs in the view model's scope, so it is tied to the view model's
                    // lifetime, and onClick returns without waiting for it.
                    DriverFormViewModel viewModel = activity.getViewModel();
                    driver = activity.driver;
                    if (driver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driver");
                        throw null;
                    }
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new SaveDriverCoroutine(viewModel, driver, null, 1), 3);
                }
                return;
            }
            // Every mode other than 0 takes this branch.
            default: {
                int defaultValue = DriverFormActivity.DEFAULT_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String string = activity.getString(2131951724);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                builder.setMessage(string);
                // Back press and outside touches cannot close the dialog, so the positive button
                // is the only way out.
                builder.setCancelable(false);
                // The positive button runs DialogSaveAction in its mode 2, bound to this activity;
                // the dismiss listener runs after any way the dialog closes.
                builder.setPositiveButton(2131952187, new DialogSaveAction(activity, 2));
                builder.setOnDismissListener(new DialogCallback(3));
                builder.create().show();
                return;
            }
        }
    }
}
