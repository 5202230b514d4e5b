package unnamed;

/**
 * String helper of crash reporting.
 */
public final class CrashStrings {
    private CrashStrings() {
    }

    /** The value cut to at most maxLength characters; null stays null. */
    public static String truncate(int maxLength, String value) {
        if (value != null && value.length() > maxLength) {
            return value.substring(0, maxLength);
        }
        return value;
    }
}
