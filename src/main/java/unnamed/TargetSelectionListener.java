package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Target;

/** Receives the vehicle picked in the vehicle list dialog. */
public interface TargetSelectionListener {
    void onTargetSelected(Target target);
}
