package unnamed;

/**
 * Holder of a static value read before a service task is posted.
 */
public class te {
    public static int J;
}
