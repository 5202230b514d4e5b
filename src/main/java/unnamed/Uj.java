package unnamed;

/**
 * Handler waiting for a deferred provider; a(provider) is called once the provider is there.
 */
public interface Uj {
    void a(lK provider);
}
