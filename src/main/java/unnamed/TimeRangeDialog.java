package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.TargetShare;
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel;

/**
 * The share-location sheet (also ShareLocationSheet, ShareLocationFragment): the user picks how
 * long the selected vehicle's location is shared, the share button creates the link, and its
 * short URL is shown and offered to other apps. The links button opens the shared links list.
 */
public class TimeRangeDialog extends BottomSheetDialogFragment {
    /** The ranges offered, in hours (ItemClickHandler case 6 picks one by position). */
    public static final int[] HOURS = {1, 4, 12, 24, 72, 168, 360};

    public ShareLocationBinding binding;
    public List<String> labels = new ArrayList<>();
    public String selectedLabel;
    /** The chosen range in hours; 0 while none is chosen. */
    public int selectedIndex;
    public Job pendingJob;
    public TargetShare targetShare;
    public final ViewModelLazy viewModel = new ViewModelLazy(
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ShareLocationViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    public TimeRangeDialog() {
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ShareLocationViewModel getViewModel() {
        return (ShareLocationViewModel) viewModel.getValue();
    }

    public ShareLocationBinding getViewBinding() {
        return binding;
    }

    public int getSelectedHours() {
        return selectedIndex;
    }

    public void setSelectedHours(int hours) {
        selectedIndex = hours;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShareLocationBinding.inflate(inflater, container, false);
        labels = new ArrayList<>();
        for (int hours : HOURS) {
            labels.add(getString(R.string.share_range_hours, hours));
        }
        binding.rangeInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        binding.rangeInput.setOnItemClickListener(new ItemClickHandler(6, this));
        binding.shareButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.linksButton.setOnClickListener(new ActionClickListener(this, 1));
        // The short URL shows once a share is created
        binding.shortUrlLayout.setVisibility(View.GONE);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null,
                new FragmentStateCollector(this, 1), 3);
    }

    /** The share button is off while a share is being created. */
    public void setLoading(boolean loading) {
        binding.shareButton.setEnabled(!loading);
    }

    /** Offers the short URL of the created share to the apps that can send text. */
    public void showShareOptions() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, targetShare.getShortUrl());
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)));
    }

    /** A share already pending is replaced by one for the range now chosen. */
    public void saveRange() {
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        pendingJob = null;
        ShareLocationViewModel shareViewModel = getViewModel();
        if (shareViewModel.targetsStorage.selectedTarget != null) {
            pendingJob = CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(shareViewModel), null,
                    new ShareLocationJob(shareViewModel, shareViewModel.targetsStorage.selectedTarget, selectedIndex, null), 3);
        }
    }
}
