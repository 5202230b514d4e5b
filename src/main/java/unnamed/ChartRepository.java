package unnamed;

/** The chart's data, through service (a target's positions between two dates). */
public final class ChartRepository {
    public final ChartRemoteService service;

    public ChartRepository(ChartRemoteService service) {
        this.service = service;
    }
}
