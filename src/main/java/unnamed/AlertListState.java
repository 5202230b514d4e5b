/*
 * Immutable state for an alert list screen: a loading flag, an optional error, and non-null lists
 * of alerts and events. The copy helper turns any state into a loading state that keeps the same
 * lists. Equality, hashing and the text form cover all four fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class AlertListState {
    public final boolean isLoading;
    public final Throwable error;
    public final List alerts;
    public final List events;

    /**
     * Default state is not loading, with no error and empty alerts and events.
     */
    public AlertListState(int mask) {
        this(false, null, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /**
     * Returns a new state with isLoading true and error null, reusing the same alerts and events
     * list objects, so the input's loading flag and error are dropped whatever they were.
     */
    public static AlertListState copy(AlertListState state) {
        List alerts = state.alerts;
        List events = state.events;
        state.getClass();
        NullChecks.checkNotNullParameter(alerts, "alerts");
        NullChecks.checkNotNullParameter(events, "events");
        return new AlertListState(true, null, alerts, events);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertListState)) {
            return false;
        }

        AlertListState other = (AlertListState) o;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, other.error)) {
            return false;
        }
        if (!NullChecks.areEqual(this.alerts, other.alerts)) {
            return false;
        }
        if (!NullChecks.areEqual(this.events, other.events)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the hash values Boolean gives true and false. Each later field is
        // added and the sum multiplied by 31, so isLoading false with a null error starts at 1237
        // * 31 = 38347.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        Throwable error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = (result + this.alerts.hashCode()) * 31;
        return result + this.events.hashCode();
    }

    public final String toString() {
        return "AlertListState(isLoading=" + this.isLoading + ", error=" + this.error + ", alerts=" + this.alerts + ", events=" + this.events + ")";
    }

    /**
     * error may be null but both lists must not be, and the checks run before any field is
     * assigned.
     */
    public AlertListState(boolean isLoading, Throwable error, List alerts, List events) {
        NullChecks.checkNotNullParameter(alerts, "alerts");
        NullChecks.checkNotNullParameter(events, "events");
        this.isLoading = isLoading;
        this.error = error;
        this.alerts = alerts;
        this.events = events;
    }
}
