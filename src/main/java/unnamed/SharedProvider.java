package unnamed;

public final class SharedProvider implements InstanceSource {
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
