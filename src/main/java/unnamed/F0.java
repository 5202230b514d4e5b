package unnamed;

/**
 * The holder of a transport context (field s), as crash reporting's report queue keeps it.
 */
public class F0 {
    public Object s;

    public F0() {
    }
}
