package unnamed;

/**
 * The fleet's drivers, through api (DriverApi): list, one, create and update.
 */
public final class DriversStorage {
    public final DriverApi api;

    public DriversStorage(DriverApi api) {
        this.api = api;
    }
}
