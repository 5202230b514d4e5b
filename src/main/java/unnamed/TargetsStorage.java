package unnamed;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Target;

/**
 * The vehicle list and the selected vehicle, kept in memory for every screen (one instance per
 * app). Login clears both.
 */
public final class TargetsStorage {
    public List<Target> targets;
    public Target selectedTarget;

    /** The selected vehicle as the map screen names it (its view model's selection.target). */
    public Target getTarget() {
        return selectedTarget;
    }

    public void setTarget(Target target) {
        selectedTarget = target;
    }
}
