/*
 * Stateless shared resolver: resolve ignores its origin argument, so any origin, null included,
 * gives null.
 */
package unnamed;

/**
 * 始终返回 null 的实例
 */
public final class NullResolver extends ResolverBase {

    public static final NullResolver INSTANCE = new NullResolver();

    @Override
    public final Object resolve(
            ResolveOrigin origin
    ) {
        return null;
    }
}
