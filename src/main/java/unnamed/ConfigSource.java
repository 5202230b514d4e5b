package unnamed;

/**
 * Key of a stored preference; keys with the same name are the same key.
 */
public final class ConfigSource {
    public final String name;

    public ConfigSource(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigSource && name.equals(((ConfigSource) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
