package unnamed;

/**
 * Provider of a component instance.
 */
public interface lK {
    Object get();
}
