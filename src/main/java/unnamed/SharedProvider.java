/*
 * Shared provider built around a ValueHolder over a new DefaultSchemaFactory. get returns the
 * holder's value cast to SchemaRegistry, so it fails with ClassCastException if that value is not
 * one.
 */
package unnamed;

import javax.inject.Provider;

public final class SharedProvider implements Provider {
    public static final SharedProvider INSTANCE = new SharedProvider();

    public final ValueHolder provider;

    public SharedProvider() {
        DefaultSchemaFactory schemaFactory = new DefaultSchemaFactory();
        this.provider = new ValueHolder(schemaFactory);
    }

    @Override
    public final Object get() {
        return (SchemaRegistry) provider.value;
    }
}
