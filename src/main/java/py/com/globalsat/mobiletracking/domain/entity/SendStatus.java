/*
 * Pairs three send states with integer codes 0 to 2 and converts in both directions through
 * getValue and fromInt, where the static fromInt hands off to the Companion.
 */
package py.com.globalsat.mobiletracking.domain.entity;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SendStatus {

    NOT_EMBEDDED(0),

    WAITING(1),

    EMBEDDED(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    /** Companion.fromInt as a static, the form the Kotlin state handler calls. */
    public static SendStatus fromInt(int i) {
        return Companion.fromInt(i);
    }

    /**
     * The code that fromInt compares against; each entry has a different one.
     */
    private final int value;

    SendStatus(int i) {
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
         * Scans values() in declaration order; 2 gives EMBEDDED, while any code outside 0 to 2
         * throws NoSuchElementException instead of falling back to a default.
         */
        public final SendStatus fromInt(int i) {
            for (SendStatus status : SendStatus.values()) {
                if (status.getValue() == i) {
                    return status;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
