package unnamed;

/**
 * OkHttp's header checks (Headers.Builder): names are non-empty printable ASCII, values printable
 * ASCII or tab; addHeaderUnchecked adds a pair to a header list held by a MultiWrapper of kind 17
 * (names and values alternate), the value trimmed.
 */
public final class LifecycleScopeExt {
    private LifecycleScopeExt() {
    }

    public static void validateName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void validateValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void addHeaderUnchecked(MultiWrapper headers, String name, String value) {
        java.util.List<Object> list = (java.util.List<Object>) headers.delegate;
        list.add(name);
        list.add(value.trim());
    }
}
