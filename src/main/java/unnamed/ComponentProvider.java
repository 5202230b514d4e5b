package unnamed;

/**
 * Provider of a component instance.
 */
public interface ComponentProvider {
    Object get();
}
