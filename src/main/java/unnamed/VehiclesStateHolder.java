package unnamed;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Target;

/** The vehicles the list loaded last. */
public final class VehiclesStateHolder {
    public List<Target> targets;
}
