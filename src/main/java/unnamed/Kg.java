package unnamed;

/**
 * Holder of a task (field r) that a queued callable completes.
 */
public class Kg {
    public Object r;
}
