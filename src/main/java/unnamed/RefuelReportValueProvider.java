/*
 * Supplies one of three values from the hosting activity, chosen by index: its ViewModel store
 * (0), its default creation extras (1), or its default ViewModel factory (any other).
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
package unnamed;

import py.com.globalsat.mobiletracking.ui.reports.ReportRefuelFragment;
import kotlin.jvm.internal.Lambda;

public final class RefuelReportValueProvider extends Lambda implements ValueSupplier {
    public final int $case;
    public final ReportRefuelFragment fragment;

    public RefuelReportValueProvider(ReportRefuelFragment reportRefuelFragment, int i) {
        super(0);
        this.$case = i;
        this.fragment = reportRefuelFragment;
    }

    @Override
    public final Object supply() {
        switch (this.$case) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
