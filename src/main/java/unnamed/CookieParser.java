package unnamed;

import okhttp3.internal.Util;

/** OkHttp's helpers for splitting a Cookie header into name=value pairs. */
public final class CookieParser {
    private CookieParser() {
    }

    /** Index of the first of delimiters in input[pos, limit), or limit. */
    public static int findPairEnd(int pos, int limit, String input, String delimiters) {
        return Util.delimiterOffset(input, pos, limit, delimiters);
    }

    /** Index of the first c in input[pos, limit), or limit. */
    public static int findEquals(String input, char c, int pos, int limit) {
        return Util.delimiterOffset(input, pos, limit, c);
    }

    /** input[pos, limit) without leading and trailing ASCII whitespace. */
    public static String substringOf(String input, int pos, int limit) {
        return Util.trimSubstring(input, pos, limit);
    }
}
