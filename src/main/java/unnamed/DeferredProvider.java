package unnamed;

/**
 * A provider set later: until then provider is the empty provider EMPTY, and handler waits for it.
 */
public final class DeferredProvider {
    /** The empty provider: gives null. */
    public static final ComponentProvider EMPTY = () -> null;

    public ProviderHandler handler;
    public volatile ComponentProvider provider;

    public DeferredProvider(ProviderHandler handler, ComponentProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }
}
