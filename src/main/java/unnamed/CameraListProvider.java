package unnamed;

import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity;

/**
 * The camera list's lazies: kind 3 inflates the binding; 0 factory, 1 store and 2 extras are the
 * view-model producers (ActivityViewModelProducer).
 */
public final class CameraListProvider extends ActivityViewModelProducer {
    public CameraListProvider(CameraListActivity activity, int kind) {
        super(activity, kind);
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return CameraListBinding.inflate(activity.getLayoutInflater());
        }
        return super.invoke();
    }
}
