package unnamed;

/**
 * Handler of a queued service message, called on a worker thread.
 */
public interface Ka {
    void E(uu message);
}
