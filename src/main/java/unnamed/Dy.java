package unnamed;

/**
 * String helper of crash reporting.
 */
public final class Dy {
    private Dy() {
    }

    /** The value cut to at most maxLength characters; null stays null. */
    public static String b(int maxLength, String value) {
        if (value != null && value.length() > maxLength) {
            return value.substring(0, maxLength);
        }
        return value;
    }
}
