/*
 * Edits a Driver's details and card id, either for a driver passed in the "driver" intent extra or
 * for a new one. onCreate runs the base creation and saved-state hookup, checks and binds every
 * required view, and sets up the toolbar and insets. It then picks or creates the Driver and fills
 * the fields from it. Text watchers and key listeners go on the two card inputs and click
 * listeners on the two buttons, and a DriverFormCollectorJob is launched in the lifecycle scope.
 * The card id on the Driver is treated as hex: it is shown raw in etUsername and in decimal in
 * etCardIdDec through hexToDecimal, while decimalToHex converts the other way. setLoading swaps
 * the inputs and buttons for the progress bar and shows the unassign button only for a driver with
 * a positive id.
 */
package py.com.globalsat.mobiletracking.ui.driverform;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.domain.entity.Driver;

import kotlin.text.CharsKt;
import unnamed.DriverFormCollectorJob;
import unnamed.DriverFormFactory;
import kotlin.text.StringsKt;
import unnamed.ActivityComponentManager;
import unnamed.DriverFormBinding;
import unnamed.ToolbarBinding;
import unnamed.NullChecks;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import unnamed.CoroutineBuilders;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.BaseActivity;
import unnamed.DriverFormKeyListener;
import unnamed.DriverFormClickListener;
import unnamed.DriverFormTextWatcher;
import unnamed.SavedStateHolder;
import unnamed.ViewModelFactories;

public final class DriverFormActivity extends BaseActivity implements ComponentManagerProvider {
    public static final int $stable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate after all required views are found. Every access checks for null
     * and throws an uninitialized-property exception if it is unset.
     */
    public DriverFormBinding viewBinding;
    /**
     * Set in onCreate, either from the parcel or as a new Driver. setLoading reads its id, so
     * setLoading must not run before onCreate has assigned it.
     */
    public Driver driver;
    /**
     * ViewModelLazy takes the class, then the store producer (DriverFormFactory kind 1), the
     * factory producer (kind 0) and the extras producer (kind 2). The view model is built on the
     * first getViewModel call.
     */
    public final ViewModelLazy viewModel$delegate;
    public SavedStateHolder savedStateHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public DriverFormActivity() {
        super();
        // Listeners added here run at the start of the base onCreate, so this one fires inside
        // createAndInitHolder, before the layout is inflated.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
        DriverFormFactory factoryProducer = new DriverFormFactory(this, 0);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DriverFormViewModel.class),
                new DriverFormFactory(this, 1), factoryProducer, new DriverFormFactory(this, 2));
    }

    /**
     * Converts a decimal string to lowercase hex, padded to 8 by StringsKt.padStart; 8 hex digits
     * cover all 32 bits of an int. For example, "255" gives "ff" before padding. "-1" gives
     * "ffffffff" because toHexString treats the int as unsigned. Null, non-numeric or out-of-range
     * input such as "4294967295" makes parseInt throw, and the padded empty string is returned.
     */
    public static String decimalToHex(String decimal) {
        try {
            // parseInt accepts a leading sign and decimal digits only; toHexString then prints the
            // int's 32 bits unsigned, with no leading zeros.
            String hex = Integer.toHexString(Integer.parseInt(decimal));
            NullChecks.checkNotNull(hex);
            // padStart only adds characters on the left. An int never gives more than 8 hex
            // digits, so the result is always exactly 8 long.
            return StringsKt.padStart(hex, 8, '0');
        } catch (Exception e) {
            // Every exception from parsing lands here, so callers get an 8-character string on
            // every path.
            return StringsKt.padStart("", 8, '0');
        }
    }

    /**
     * Converts a hex string to decimal, padded to 11 by StringsKt.padStart; 11 characters fit any
     * int including its sign, as in "-2147483648". For example, "ff" gives "255". Hex above
     * 7fffffff, a "0x" prefix or non-hex characters make parseInt throw and return the padded
     * empty string. A leading "-" is accepted, so "-ff" gives "-255".
     */
    public static String hexToDecimal(String hex) {
        // Checked before the try, so a null hex throws instead of reaching the fallback in the
        // catch.
        NullChecks.checkNotNullParameter(hex, "hex");
        try {
            // Checks the radix passed to parseInt. 16 is a valid radix, so this never throws here.
            CharsKt.checkRadix(16);
            // Example: "1a" parses to 26, and "26" is padded to "00000000026". A result already 11
            // characters long, such as "-2147483648", is kept as it is.
            return StringsKt.padStart(String.valueOf(Integer.parseInt(hex, 16)), 11, '0');
        } catch (Exception e) {
            // Any parse failure returns this padded fallback, so the result is always 11
            // characters long.
            return StringsKt.padStart("", 11, '0');
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one. The volatile field makes the finished
     * manager visible to threads reading it outside the lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Must open onCreate. The base onCreate has to run before inflation, and the holder needs its
     * extras before the view model is first requested.
     */
    public final void createAndInitHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the creation extras to the holder when it still needs them
        if (getApplication() instanceof ComponentManagerProvider
                && (savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Example: loading=true shows the progress bar and hides tilVehicle, tilEtUsername,
     * tilCardIdDec, tilObservation, btnBillet and btnUnassign. loading=false reverses this, except
     * that btnUnassign is shown only when the driver id is positive.
     */
    public final void setLoading(boolean loading) {
        DriverFormBinding binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        View progressBar = binding.progressBar;
        // 0 is View.VISIBLE and 8 is View.GONE. GONE removes the view from the layout entirely.
        int visible = 0;
        progressBar.setVisibility(loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.tilVehicle.setVisibility(!loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.tilEtUsername.setVisibility(!loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.tilCardIdDec.setVisibility(!loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.tilObservation.setVisibility(!loading ? 0 : 8);
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.btnBillet.setVisibility(!loading ? 0 : 8);
        Driver current = this.driver;
        if (current == null) {
            NullChecks.throwUninitializedPropertyAccessException("driver");
            throw null;
        }
        // The unassign button follows the loading flag only for a driver with a positive id. For
        // id 5 and loading=false it becomes visible; for id 0 it stays GONE whatever the flag.
        if (current.getIdDriver() > 0L) {
            binding = this.viewBinding;
            if (binding == null) {
                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            binding.btnUnassign.setVisibility(loading ? 8 : visible);
            return;
        }
        binding = this.viewBinding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.btnUnassign.setVisibility(8);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createAndInitHolder(savedInstanceState);
        // Inflated with no parent and without attaching. setContentView attaches the root later.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // missingId always names the view being looked up. Each successful lookup advances it, so
        // if a lookup fails the exception at the end reports exactly that view's resource name.
        int missingId = 2131296599;
        TextInputEditText etCardIdDec = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296599);
        if (etCardIdDec != null) {
            missingId = 2131296600;
            TextInputLayout tilCardIdDec = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296600);
            if (tilCardIdDec != null) {
                missingId = 2131296601;
                TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296601);
                if (etUsername != null) {
                    missingId = 2131296602;
                    TextInputLayout tilEtUsername = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296602);
                    if (tilEtUsername != null) {
                        missingId = 2131296618;
                        View toolbarView = ViewBindings.findChildViewById(view, 2131296618);
                        if (toolbarView != null) {
                            Toolbar toolbar = (Toolbar) toolbarView;
                            // The toolbar view is wrapped in its own binding, which the form
                            // binding then holds.
                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar);
                            missingId = 2131296659;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296659);
                            if (progressBar != null) {
                                missingId = 2131296745;
                                TextInputEditText tvVehicle = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296745);
                                if (tvVehicle != null) {
                                    missingId = 2131296746;
                                    TextInputLayout tilVehicle = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296746);
                                    if (tilVehicle != null) {
                                        missingId = 2131296769;
                                        TextInputEditText etObservation = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296769);
                                        if (etObservation != null) {
                                            missingId = 2131296770;
                                            TextInputLayout tilObservation = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296770);
                                            if (tilObservation != null) {
                                                missingId = 2131296858;
                                                Button btnUnassign = (Button) ViewBindings.findChildViewById(view, 2131296858);
                                                if (btnUnassign != null) {
                                                    missingId = 2131296892;
                                                    Button btnBillet = (Button) ViewBindings.findChildViewById(view, 2131296892);
                                                    if (btnBillet != null) {
                                                        ConstraintLayout root;
                                                        // The constructor takes the root first, then the
                                                        // views in the order they were found. The root cast
                                                        // requires the layout root to be a ConstraintLayout.
                                                        this.viewBinding = new DriverFormBinding(root = (ConstraintLayout) view,
                                                                etCardIdDec, tilCardIdDec, etUsername, tilEtUsername,
                                                                toolbarBinding, progressBar, tvVehicle, tilVehicle,
                                                                etObservation, tilObservation, btnUnassign, btnBillet);
                                                        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        // The binding is stored before setContentView, so
                                                        // every later read of viewBinding here and in
                                                        // setLoading finds it.
                                                        this.setContentView(root);
                                                        DriverFormBinding binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // The bound toolbar becomes the support action bar,
                                                        // and the up arrow is enabled only if one is
                                                        // returned.
                                                        this.setSupportActionBar(binding.toolbar.toolbar);
                                                        ActionBar actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // The toolbar goes to setToolbarInsets and the root
                                                        // to setBottomViewInsets, both inherited from
                                                        // BaseActivity.
                                                        this.setToolbarInsets(binding.toolbar.toolbar);
                                                        this.setBottomViewInsets(root);
                                                        // When the extra is present, getParcelableExtra must
                                                        // return a non-null Driver. checkNotNull throws on
                                                        // null, and the cast throws if the parcel is of
                                                        // another type.
                                                        if (this.getIntent().hasExtra("driver")) {
                                                            Parcelable parcelableExtra = this.getIntent().getParcelableExtra("driver");
                                                            NullChecks.checkNotNull(parcelableExtra);
                                                            this.driver = (Driver) parcelableExtra;
                                                            binding = this.viewBinding;
                                                            if (binding == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                throw null;
                                                            }
                                                            // The button is shown here whatever the parcelled
                                                            // driver's id is. The next setLoading call applies
                                                            // the positive-id rule.
                                                            binding.btnUnassign.setVisibility(0);
                                                        } else {
                                                            // Without the extra, a new Driver is built from 0L
                                                            // and three empty strings, and the unassign button
                                                            // is hidden.
                                                            this.driver = new Driver(0L, "", "", "");
                                                            binding = this.viewBinding;
                                                            if (binding == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                throw null;
                                                            }
                                                            binding.btnUnassign.setVisibility(8);
                                                        }
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // The view bound as tvVehicle receives the driver
                                                        // name, and etUsername below receives the raw card
                                                        // id.
                                                        TextView driverNameView = binding.tvVehicle;
                                                        Driver current = this.driver;
                                                        if (current == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("driver");
                                                            throw null;
                                                        }
                                                        driverNameView.setText(current.getDriverName());
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        TextView cardIdView = binding.etUsername;
                                                        current = this.driver;
                                                        if (current == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("driver");
                                                            throw null;
                                                        }
                                                        cardIdView.setText(current.getCardId());
                                                        current = this.driver;
                                                        if (current == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("driver");
                                                            throw null;
                                                        }
                                                        // The decimal field is filled only for a non-empty
                                                        // card id; otherwise it keeps its layout default.
                                                        // Example: a card id of "ff" shows "00000000255". A
                                                        // value that is not valid hex shows hexToDecimal's
                                                        // padded fallback.
                                                        if (current.getCardId().length() > 0) {
                                                            binding = this.viewBinding;
                                                            if (binding == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                                throw null;
                                                            }
                                                            TextView cardIdDecView = binding.etCardIdDec;
                                                            current = this.driver;
                                                            if (current == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("driver");
                                                                throw null;
                                                            }
                                                            cardIdDecView.setText(hexToDecimal(current.getCardId()));
                                                        }
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        TextView observationView = binding.etObservation;
                                                        current = this.driver;
                                                        if (current == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("driver");
                                                            throw null;
                                                        }
                                                        // Last of the initial fills. All setText calls on
                                                        // the inputs happen before any watcher is attached.
                                                        observationView.setText(current.getObs());
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // Watchers are attached after the fields are filled,
                                                        // so the initial setText calls do not fire them;
                                                        // only later edits do. Kind 0 watches etUsername and
                                                        // kind 1 watches etCardIdDec.
                                                        binding.etUsername.addTextChangedListener(new DriverFormTextWatcher(this, 0));
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        binding.etCardIdDec.addTextChangedListener(new DriverFormTextWatcher(this, 1));
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // Key listeners go on the same two card inputs: kind
                                                        // 0 on etUsername and kind 1 on etCardIdDec.
                                                        binding.etUsername.setOnKeyListener(new DriverFormKeyListener(this, 0));
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        binding.etCardIdDec.setOnKeyListener(new DriverFormKeyListener(this, 1));
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        // Click listeners: kind 0 on btnBillet and kind 1 on
                                                        // btnUnassign. Both are attached even when
                                                        // btnUnassign is hidden.
                                                        binding.btnBillet.setOnClickListener(new DriverFormClickListener(this, 0));
                                                        binding = this.viewBinding;
                                                        if (binding == null) {
                                                            NullChecks.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                        binding.btnUnassign.setOnClickListener(new DriverFormClickListener(this, 1));
                                                        // Launched last, once the fields are filled and
                                                        // every listener is attached. Running in the
                                                        // lifecycle scope, the job is cancelled when the
                                                        // activity is destroyed.
                                                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null,
                                                                new DriverFormCollectorJob(this, null, 1), 3);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns missingId into a readable name
        // for the message, and the NullPointerException aborts onCreate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Clears the extras handed to the holder so it no longer refers to this activity's
        // creation extras after destruction. The holder is null when the application does not
        // implement ComponentManagerProvider.
        super.onDestroy();
        SavedStateHolder holder = savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls return the
     * same instance.
     */
    public final DriverFormViewModel getViewModel() {
        return (DriverFormViewModel) viewModel$delegate.getValue();
    }
}
