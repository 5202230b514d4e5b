/*
 * Single-argument function with two shared instances chosen by mode. Mode 0 turns a File into its
 * canonical absolute path, passed to a new dT. Any other mode formats a map entry keyed by a
 * ConfigSource as an indented "name = value" line. Every throwable, including the IOException that
 * canonical resolution may raise, is rethrown unchanged through rethrowUnchecked.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MappingFunction
extends Lambda
implements Function1 {
    public static final MappingFunction CANONICAL_PATH = new MappingFunction(1, 0);
    public static final MappingFunction ENTRY_FORMATTER = new MappingFunction(1, 1);
    public final int mode;

    public MappingFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.mode) {
                case 0: {
                    File file = (File) object;
                    NullChecks.checkNotNullParameter(file, "it");
                    // Resolving the canonical file removes "." and ".." segments and can fail with
                    // an IOException.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    NullChecks.checkNotNullExpressionValue(absolutePath, "file.canonicalFile.absolutePath");
                    return new dT(absolutePath);
                }
                default: {
                    Map.Entry entry = (Map.Entry) object;
                    NullChecks.checkNotNullParameter(entry, "entry");
                    Object value = entry.getValue();
                    String text;
                    // A byte array is listed element by element as signed decimals: {1, -2} gives
                    // "[1, -2]" and an empty array gives "[]". Other values go through
                    // String.valueOf, so null becomes "null".
                    if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append((CharSequence) "[");
                        int count = 0;
                        for (byte b : bytes) {
                            if (++count > 1) {
                                stringBuilder.append((CharSequence) ", ");
                            }
                            stringBuilder.append((CharSequence) String.valueOf(b));
                        }
                        stringBuilder.append((CharSequence) "]");
                        text = stringBuilder.toString();
                    } else {
                        text = String.valueOf(entry.getValue());
                    }
                    // A key that is not a ConfigSource makes the cast throw; a key named timeout
                    // with value 5 gives "  timeout = 5".
                    return "  " + ((ConfigSource) entry.getKey()).name + " = " + text;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
