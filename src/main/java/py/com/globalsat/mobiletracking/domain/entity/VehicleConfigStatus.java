/*
 * Pairs seven configuration sync states with integer codes 0 to 6: waiting, success and error for
 * both embedding and downloading, plus not synced. A code is turned back into a state only through
 * Companion.fromInt, since this enum has no static wrapper.
 */
package py.com.globalsat.mobiletracking.domain.entity;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleConfigStatus {

    EMBED_WAITING(0),

    EMBED_SUCCESS(1),

    EMBED_ERROR(2),

    DOWNLOAD_WAITING(3),

    DOWNLOAD_SUCCESS(4),

    DOWNLOAD_ERROR(5),

    NOT_SYNCED(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    /**
     * Distinct for each entry, so a lookup by code cannot be ambiguous.
     */
    private final int value;

    VehicleConfigStatus(int i) {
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
         * Linear scan of values(); 4 returns DOWNLOAD_SUCCESS, and 7 or any negative code throws
         * NoSuchElementException.
         */
        public final VehicleConfigStatus fromInt(int i) {
            for (VehicleConfigStatus status : VehicleConfigStatus.values()) {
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
