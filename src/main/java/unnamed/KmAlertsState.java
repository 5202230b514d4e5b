/*
 * Immutable state for a KM alerts screen: a loading flag, an optional error, a non-null alert
 * list, and flags for a successful save and reset. The copy helper and the masked constructor use
 * bit flags to choose between given values and defaults. Equality and hashing cover all five
 * fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class KmAlertsState {
    public final boolean isLoading;
    public final Throwable error;
    public final List kmAlerts;
    public final boolean isSaveSuccess;
    public final boolean isResetSuccess;

    public KmAlertsState(boolean isLoading, Throwable error, List kmAlerts, boolean isSaveSuccess, boolean isResetSuccess) {
        NullChecks.checkNotNullParameter(kmAlerts, "kmAlerts");
        this.isLoading = isLoading;
        this.error = error;
        this.kmAlerts = kmAlerts;
        this.isSaveSuccess = isSaveSuccess;
        this.isResetSuccess = isResetSuccess;
    }

    /**
     * error is always cleared to null, and isLoading always comes from the argument.
     */
    public static KmAlertsState copy(KmAlertsState state, boolean isLoading, boolean isSaveSuccess, int mask) {
        List kmAlerts = state.kmAlerts;
        // A set bit in mask keeps the current value instead of the argument.
        boolean saveSuccess = (mask & 8) != 0 ? state.isSaveSuccess : isSaveSuccess;
        // With mask 0 the new state takes isSaveSuccess from the argument and sets reset to true.
        // With mask 0x18 both flags keep the state's current values.
        boolean resetSuccess = (mask & 0x10) != 0 ? state.isResetSuccess : true;

        state.getClass();
        NullChecks.checkNotNullParameter(kmAlerts, "kmAlerts");
        return new KmAlertsState(isLoading, null, kmAlerts, saveSuccess, resetSuccess);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KmAlertsState)) {
            return false;
        }

        KmAlertsState other = (KmAlertsState) o;
        if (isLoading != other.isLoading ||
                !NullChecks.areEqual(error, other.error) ||
                !NullChecks.areEqual(kmAlerts, other.kmAlerts) ||
                isSaveSuccess != other.isSaveSuccess ||
                isResetSuccess != other.isResetSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (isLoading ? 1231 : 1237) * 31;
        Throwable error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        // Each boolean contributes 1231 or 1237, and every step multiplies by 31, as in the other
        // fields.
        return ((kmAlerts.hashCode() + result) * 31 + (isSaveSuccess ? 1231 : 1237)) * 31 + (isResetSuccess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "KmAlertsState(isLoading=" + isLoading + ", error=" + error + ", kmAlerts=" + kmAlerts + ", isSaveSuccess=" + isSaveSuccess + ", isResetSuccess=" + isResetSuccess + ")";
    }

    /**
     * Mask bit 2 drops the error to null and bit 4 swaps the list for EmptyList.INSTANCE. Loading and
     * both success flags start false.
     */
    public KmAlertsState(Throwable error, List kmAlerts, int mask) {
        this(false, (mask & 2) != 0 ? null : error, (mask & 4) != 0 ? EmptyList.INSTANCE : kmAlerts, false, false);
    }
}
