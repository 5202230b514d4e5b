/*
 * Shows a line chart. Once the view is created, it requires the chart and a progress bar, keeps
 * the chart in a MultiWrapper binding and configures it. The setup covers a description chosen by
 * the view model's mode, drag, pinch, double-tap and scale zoom, and a white background. It also
 * sets a time formatter with no grid and a granularity of 1 on the x axis, hides the right axis
 * and puts a formatter on the left axis. It then titles the action bar with the target's ident and
 * launches a coroutine on the view's lifecycle scope, and two accessors expose the view model and
 * the binding.
 */
package py.com.globalsat.mobiletracking.ui.chart;

import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.BaseLayoutFragment;
import unnamed.ChartFragmentCoroutine;
import unnamed.ChartLoadContext;
import kotlin.reflect.KClass;
import unnamed.CoroutineBuilders;
import unnamed.LeftAxisFormatter;
import unnamed.MultiWrapper;
import unnamed.NullChecks;
import unnamed.OwnerLambda;
import kotlin.jvm.internal.Reflection;
import unnamed.TimeAxisFormatter;
import androidx.viewbinding.ViewBindings;

public final class ChartFragment extends BaseLayoutFragment {
    /**
     * Null until onViewCreated builds it, and nothing in this class clears it, so each
     * configuration step below checks it before reading the chart.
     */
    public MultiWrapper binding;
    public final ViewModelLazy viewModel$delegate;

    public ChartFragment() {
        super(2131492943);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChartLoadContext.class);
        OwnerLambda storeProducer = new OwnerLambda(this, 0);
        OwnerLambda extrasProducer = new OwnerLambda(this, 1);
        OwnerLambda factoryProducer = new OwnerLambda(this, 2);
        // ViewModelLazy takes its producers as store, factory, extras, so index 0 supplies the
        // store, 2 the factory and 1 the extras.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        // viewId names the view looked up last, so the throw at the end reports whichever of the
        // chart or progress bar is missing.
        int viewId = 2131296639;
        LineChart chart = (LineChart) ViewBindings.findChildViewById(view, 2131296639);
        if (chart != null) {
            viewId = 2131296654;
            // The progress bar only has to exist; it is not kept in the binding.
            if ((ProgressBar) ViewBindings.findChildViewById(view, 2131296654) != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                // The chart is stored as the wrapper's value and read back with a cast in every
                // step below.
                this.binding = new MultiWrapper(11, chart);
                Description description = chart.getDescription();
                if (description != null) {
                    // Mode 0 selects one description string and any other mode the other; a chart
                    // with no description object is left as is.
                    description.text = getViewModel().mode == 0 ? getString(2131951838) : getString(2131951678);
                }
                MultiWrapper dragBinding = this.binding;
                if (dragBinding != null) {
                    ((LineChart) dragBinding.value).setDragEnabled(true);
                }
                MultiWrapper pinchBinding = this.binding;
                if (pinchBinding != null) {
                    ((LineChart) pinchBinding.value).setPinchZoom(true);
                }
                MultiWrapper doubleTapBinding = this.binding;
                if (doubleTapBinding != null) {
                    ((LineChart) doubleTapBinding.value).setDoubleTapToZoomEnabled(true);
                }
                MultiWrapper scrollBarBinding = this.binding;
                if (scrollBarBinding != null) {
                    ((LineChart) scrollBarBinding.value).setHorizontalScrollBarEnabled(true);
                }
                MultiWrapper scaleBinding = this.binding;
                if (scaleBinding != null) {
                    ((LineChart) scaleBinding.value).setScaleEnabled(true);
                }
                // -1 is the color int 0xFFFFFFFF, opaque white.
                MultiWrapper backgroundBinding = this.binding;
                if (backgroundBinding != null) {
                    ((LineChart) backgroundBinding.value).setBackgroundColor(-1);
                }
                MultiWrapper timeFormatterBinding = this.binding;
                if (timeFormatterBinding != null) {
                    AxisBase xAxis = ((LineChart) timeFormatterBinding.value).getXAxis();
                    if (xAxis != null) {
                        xAxis.valueFormatter = new TimeAxisFormatter();
                    }
                }
                MultiWrapper rightAxisBinding = this.binding;
                if (rightAxisBinding != null) {
                    // The right axis is turned off, so values are shown only on the left axis,
                    // whose labels go through a LeftAxisFormatter given this fragment.
                    AxisBase axisRight = ((LineChart) rightAxisBinding.value).getAxisRight();
                    if (axisRight != null) {
                        axisRight.enabled = false;
                    }
                }
                MultiWrapper leftFormatterBinding = this.binding;
                if (leftFormatterBinding != null) {
                    AxisBase axisLeft = ((LineChart) leftFormatterBinding.value).getAxisLeft();
                    if (axisLeft != null) {
                        axisLeft.valueFormatter = new LeftAxisFormatter(this);
                    }
                }
                MultiWrapper gridBinding = this.binding;
                if (gridBinding != null) {
                    AxisBase xAxis = ((LineChart) gridBinding.value).getXAxis();
                    if (xAxis != null) {
                        xAxis.drawGridLines = false;
                    }
                }
                MultiWrapper granularityBinding = this.binding;
                if (granularityBinding != null) {
                    AxisBase xAxis = ((LineChart) granularityBinding.value).getXAxis();
                    if (xAxis != null) {
                        // With granularity enabled at 1.0, the x-axis labels stay at least one
                        // unit apart when zooming in, instead of splitting into fractional steps.
                        xAxis.granularity = 1.0F;
                        xAxis.granularityEnabled = true;
                    }
                }
                ActionBar actionBar = requireBaseActivity().getSupportActionBar();
                if (actionBar != null) {
                    Target target = getViewModel().target;
                    // With no target in the view model, the title is set to null rather than left
                    // unchanged.
                    actionBar.setTitle(target != null ? target.getIdent() : null);
                }
                // Runs in the view lifecycle owner's scope, so it is cancelled when this
                // fragment's view is destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null,
                        new ChartFragmentCoroutine(this, null, 1), 3);
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    public final ChartLoadContext getViewModel() {
        // The first call creates the ChartLoadContext through the lazy delegate; later calls
        // return the same instance.
        return (ChartLoadContext) viewModel$delegate.getValue();
    }

    // The chart state collector's names for the view model and the chart binding
    public final ChartLoadContext filterViewModel() {
        return getViewModel();
    }

    public final MultiWrapper getChartBinding() {
        // Returns null if onViewCreated has not yet built the binding.
        return binding;
    }
}
