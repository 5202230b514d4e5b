package unnamed;

/**
 * Handler of a queued service message, called on a worker thread.
 */
public interface MessageHandler {
    void handleMessage(ServiceMessage message);
}
