/*
 * Immutable value holding three timestamps. Equality compares all three, and the hash mixes each
 * one in the same way.
 */
package unnamed;

/**
 * Holds epoch, elapsed realtime and uptime timestamps.
 */
public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof StartupTime) {
            StartupTime that = (StartupTime) obj;
            return (this.epochMillis == that.epochMillis)
                    && (this.elapsedRealtime == that.elapsedRealtime)
                    && (this.uptimeMillis == that.uptimeMillis);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long into the int hash the way Long.hashCode does, and the compound xor
        // narrows the result to int. For example, epochMillis 0x100000002 folds to 3, so h becomes
        // 1000003 ^ 3 = 1000000.
        h ^= (this.epochMillis >>> 32) ^ this.epochMillis;
        h *= 1000003;
        h ^= (this.elapsedRealtime >>> 32) ^ this.elapsedRealtime;
        h *= 1000003;
        h ^= (this.uptimeMillis >>> 32) ^ this.uptimeMillis;
        return h;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order.
        return "StartupTime{"
                + "epochMillis=" + epochMillis + ", "
                + "elapsedRealtime=" + elapsedRealtime + ", "
                + "uptimeMillis=" + uptimeMillis
                + "}";
    }
}
