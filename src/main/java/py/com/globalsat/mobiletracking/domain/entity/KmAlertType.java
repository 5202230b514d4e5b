/*
 * Pairs four alert kinds with fixed integer codes 1 to 4 and converts in both directions: getValue
 * gives an entry's code, and fromInt, static or through Companion, scans the entries for the entry
 * holding a given code.
 */
package py.com.globalsat.mobiletracking.domain.entity;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KmAlertType {

    DISTANCE(1),

    OIL(2),

    REVISION(3),

    TIRE(4);

    /**
     * Built once from values() when the enum class initialises; getEntries hands back this same
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    /** Companion.fromInt as a static, the form the Kotlin state handler calls. */
    public static KmAlertType fromInt(int i) {
        return Companion.fromInt(i);
    }

    private final int value;

    KmAlertType(int i) {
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
         * Checks entries in declaration order, and since the codes are distinct at most one can
         * match; 3 gives REVISION, while 0 or 5 throws NoSuchElementException rather than
         * returning null.
         */
        public final KmAlertType fromInt(int i) {
            for (KmAlertType type : KmAlertType.values()) {
                if (type.getValue() == i) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
