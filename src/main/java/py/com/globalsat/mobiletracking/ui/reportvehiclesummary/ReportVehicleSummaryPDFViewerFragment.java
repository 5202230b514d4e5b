/*
 * Displays a PDF held in memory as bytes in a single PDFView that is the layout's whole root.
 * onCreateView keeps that view in viewBinding. onViewCreated adds a menu provider tied to the view
 * lifecycle and launches PdfViewerCoroutine. onResume loads pdfBytes into the view on each resume
 * once the bytes are set. The attach, Context and component members follow the same Hilt pattern
 * as the form fragment, with PdfViewerEntryPoint as the entry point.
 */
package py.com.globalsat.mobiletracking.ui.reportvehiclesummary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;

import unnamed.BaseLayoutFragment;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.CoroutineBuilders;
import unnamed.GetContextFix;
import unnamed.LifecycleCallback;
import unnamed.MultiWrapper;
import unnamed.NullChecks;
import unnamed.OwnerLambda;
import unnamed.PdfViewerCoroutine;
import unnamed.PdfViewerEntryPoint;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewComponentContext;
import unnamed.ViewModelFactories;

public final class ReportVehicleSummaryPDFViewerFragment extends BaseLayoutFragment implements ComponentManagerProvider {
    public ViewComponentContext contextWrapper;
    public boolean getContextFixDisabled;
    public volatile ComponentManager componentManager;
    public MultiWrapper viewBinding;
    /**
     * Read only in onResume, which skips loading while it is null.
     */
    public byte[] pdfBytes;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public ReportVehicleSummaryPDFViewerFragment() {
        super();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReportVehicleSummaryViewModel.class);

        viewModel = new ViewModelLazy(viewModelClass,
                new OwnerLambda(this, 0),
                new OwnerLambda(this, 2),
                new OwnerLambda(this, 1)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this Activity, or checkState throws
        // IllegalStateException.
        ViewComponentContext wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads can run for one attach, so this flag keeps the entry-point step
        // to a single run.
        if (!injected) {
            injected = true;
            // The cast verifies that the component implements the entry point
            ((PdfViewerEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PdfViewerEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Uses getLayoutInflater(), the fragment's inflater from onGetLayoutInflater, instead of
        // the parameter; the layout's root must itself be a PDFView, or the cast below throws.
        View rootView = getLayoutInflater().inflate(2131492949, null, false);
        java.util.Objects.requireNonNull(rootView, "rootView");
        PDFView view = (PDFView) rootView;
        // The same PDFView is passed twice, and onResume reads it back through delegate.
        this.viewBinding = new MultiWrapper(13, view, view);
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ViewComponentContext(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        // The menu provider is active while the view lifecycle is at least RESUMED, is removed
        // when it drops below that state, and is dropped for good when the view is destroyed.
        requireActivity().addMenuProvider(new LifecycleCallback(3, this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Runs in the view lifecycle scope, so it is cancelled together with the view.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new PdfViewerCoroutine(this, null, 1), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Builds a new stream on every resume, so returning to the screen reloads the document
        // from the stored bytes; with no bytes, nothing is loaded here.
        if (this.pdfBytes != null) {
            MultiWrapper binding = this.viewBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("viewBinding");
                throw null;
            }
            PDFView pdfView = (PDFView) binding.delegate;
            byte[] bytes = this.pdfBytes;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            // The page gap is set before load() so that it applies to the load.
            pdfView.fromStream(inputStream).spacing(10).load();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so a single ComponentManager is built per
        // fragment even under concurrent calls.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Wraps the base Context once, and reads the flag from that base at the same moment.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentContext(context, this);
            getContextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While getContextFixDisabled is false, a detached fragment gets null; otherwise the
        // wrapper is returned, built around a null base if none exists yet.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
