package unnamed;

/**
 * A service task; worker is where its callbacks are posted.
 */
public class ServiceTask {
    public final MetadataWorker worker;

    public ServiceTask(MetadataWorker worker) {
        this.worker = worker;
    }
}
