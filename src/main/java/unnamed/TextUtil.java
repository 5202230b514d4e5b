package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers as the code calls them. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The text without leading and trailing whitespace (trim). */
    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Index of c in text from start, or -1 (indexOf with its defaults; mask marks them). */
    public static int indexOfChar(CharSequence text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }
}
