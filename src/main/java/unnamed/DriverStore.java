package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Driver;

/**
 * Saves a driver: one not yet on the server (id 0 or less) is created, any other is updated. The
 * callback is the saving coroutine; the result may be the suspension marker.
 */
public interface DriverStore {
    Object saveDriver(Driver driver, SaveDriverCoroutine callback);
}
