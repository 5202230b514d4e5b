package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.domain.entity.Target;

/**
 * The drivers of one vehicle. Assigning and removing go straight through api (DriverApi).
 */
public final class VehicleDriverRepository {
    public final DriverApi api;

    public VehicleDriverRepository(DriverApi api) {
        this.api = api;
    }

    public Object getDriversForTarget(Target target, Continuation<? super List<DriverTarget>> continuation) {
        return api.getTargetDrivers(target.getIdTarget(), continuation);
    }
}
