/*
 * Shows the identification page. onCreateView inflates the binding. onViewCreated reads the target
 * argument and starts a coroutine in the view's lifecycle scope, which feeds the view model's
 * identificationLiveData to a FragmentStatesCollector. setLoading swaps the input and button for
 * the progress bar.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.identification.VehicleConfigIdentificationViewModel;

/**
 * The config form's page for parameter 1: the identification of the vehicle in the
 * "selectedTarget" argument, which the save button sends. Its states are shown by the state
 * handler (UiStateCollector case 14).
 */
public final class VehicleGeneralFragment extends Fragment {
    public FragmentVehicleConfigIdentificationBinding binding;
    public Target target;
    /**
     * Created in the constructor but resolved only on the first getValue, from this fragment's
     * ViewModelStore, so the view model outlives view recreation.
     */
    public final ViewModelLazy viewModelLazy;

    public VehicleGeneralFragment() {
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VehicleConfigIdentificationViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The lazy's factory supplier points at this method, so the view model is built by the
        // factory ViewModelFactories wraps around the default one.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVehicleConfigIdentificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when no arguments bundle was set, and a missing key leaves
        // target null.
        target = requireArguments().getParcelable("selectedTarget");
        VehicleConfigIdentificationViewModel viewModel = (VehicleConfigIdentificationViewModel) viewModelLazy.getValue();
        // The view's lifecycle scope cancels this collection when the view is destroyed. Each new
        // view launches a fresh one.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null,
                new FragmentStatesCollector(this, viewModel.identificationLiveData, 14), 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not kept alive. Because of this, setLoading must only
        // run while a view exists.
        binding = null;
    }

    /** While the identification is sent only the progress bar shows. */
    public void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.inputLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.actionButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
