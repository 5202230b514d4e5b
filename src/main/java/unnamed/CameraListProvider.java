package unnamed;

import kotlin.jvm.functions.Function0;
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity;

/**
 * The camera list's lazies: kind 3 inflates the binding; 0 factory, 1 store and 2 extras are the
 * view-model producers (as ActivityViewModelProducer).
 */
public final class CameraListProvider implements Function0 {
    public final CameraListActivity activity;
    public final int kind;

    public CameraListProvider(CameraListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return CameraListBinding.inflate(activity.getLayoutInflater());
        }
        return new ActivityViewModelProducer(activity, kind).invoke();
    }
}
