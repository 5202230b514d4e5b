/*
 * Shared provider whose get() returns the one ConfigFlagsImpl made in the constructor, kept in a
 * SupplierHolder and returned as ConfigFlags.
 */
package unnamed;

public final class FlagsProvider
implements FlagSupplier {
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public final SupplierHolder lazyFlags;

    public FlagsProvider() {
        ConfigFlagsImpl flags = new ConfigFlagsImpl();
        lazyFlags = new SupplierHolder(flags);
    }

    @Override
    public final Object get() {
        return (ConfigFlags) lazyFlags.value;
    }
}
