package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Target;

/** Told when a vehicle row of the list is tapped. */
public interface VehicleSelectionListener {
    void showVehicleOnMap(Target target);
}
