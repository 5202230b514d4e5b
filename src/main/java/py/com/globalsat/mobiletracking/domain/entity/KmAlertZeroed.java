/*
 * Pairs a no/yes flag with integer codes 0 and 1 and converts in both directions: getValue gives
 * an entry's code, and fromInt, static or through Companion, finds the entry for a code.
 */
package py.com.globalsat.mobiletracking.domain.entity;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KmAlertZeroed {

    NO(0),

    YES(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    /** Companion.fromInt as a static, the form the Kotlin state handler calls. */
    public static KmAlertZeroed fromInt(int i) {
        return Companion.fromInt(i);
    }

    private final int value;

    KmAlertZeroed(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Checks NO, then YES; any other code, such as 2 or -1, throws NoSuchElementException, so
         * callers may pass only codes 0 or 1.
         */
        public final KmAlertZeroed fromInt(int i) {
            for (KmAlertZeroed zeroed : KmAlertZeroed.values()) {
                if (zeroed.getValue() == i) {
                    return zeroed;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        /**
         * The static Companion field passes null here; the argument is ignored and the work is
         * left to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
