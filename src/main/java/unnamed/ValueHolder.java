package unnamed;

/** Holds one value handed on to a suspend function or a provider. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
