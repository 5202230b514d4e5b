package unnamed;

/**
 * Statics of Hilt's generated view-model factory under one merged name: the null check of the
 * creation extras and the class-key field the factory reads while filling its provider map.
 */
public final class ErrorModel {
    public static int keepKey;

    private ErrorModel() {
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
