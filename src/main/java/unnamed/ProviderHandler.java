package unnamed;

/**
 * Handler waiting for a deferred provider; onProvider(provider) is called once the provider is there.
 */
public interface ProviderHandler {
    void onProvider(ComponentProvider provider);
}
