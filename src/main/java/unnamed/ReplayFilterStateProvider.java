package unnamed;

import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;
import kotlin.jvm.internal.Lambda;

public final class ReplayFilterStateProvider extends Lambda implements ValueSupplier {
    public final int $case;
    public final ReplayFilterActivity activity;

    public ReplayFilterStateProvider(ReplayFilterActivity replayFilterActivity, int i) {
        super(0);
        this.$case = i;
        this.activity = replayFilterActivity;
    }

    @Override
    public final Object supply() {
        switch (this.$case) {
            case 0:
                return this.activity.e();
            case 1:
                return this.activity.g();
            default:
                return this.activity.f();
        }
    }
}
