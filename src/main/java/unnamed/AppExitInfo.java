/*
 * Value object describing how a process ended: its id, name, reason and importance codes, two
 * memory sizes, a timestamp, an optional trace file and an optional build-id list. Equality
 * compares every field, and hashing mixes them in the same order with the multiplier 1000003. The
 * text form labels itself ApplicationExitInfo.
 */
package unnamed;

import java.util.List;

public final class AppExitInfo extends ApplicationExitInfoBase {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public AppExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Any ApplicationExitInfoBase passes this test and is then cast to AppExitInfo, so another
        // subclass of the base would fail the cast with ClassCastException.
        if (obj instanceof ApplicationExitInfoBase) {
            AppExitInfo other = (AppExitInfo) (ApplicationExitInfoBase) obj;
            List otherBuildIdMapping = other.buildIdMappingForArch;
            String otherTraceFile = other.traceFile;
            int otherPid = other.pid;
            // processName is compared with equals directly and so must be non-null. traceFile and
            // buildIdMappingForArch may be null, and null matches only null.
            return this.pid == otherPid
                    && this.processName.equals(other.processName)
                    && this.reasonCode == other.reasonCode
                    && this.importance == other.importance
                    && this.pss == other.pss
                    && this.rss == other.rss
                    && this.timestamp == other.timestamp
                    && (this.traceFile == null ? otherTraceFile == null : this.traceFile.equals(otherTraceFile))
                    && (this.buildIdMappingForArch == null ? otherBuildIdMapping == null : this.buildIdMappingForArch.equals(otherBuildIdMapping));
        }

        return false;
    }

    public final int hashCode() {
        // Starts from pid XOR 1000003, then each field is XORed in and the result multiplied by
        // 1000003.
        int result = ((((this.pid ^ 1000003) * 1000003 ^ this.processName.hashCode()) * 1000003 ^ this.reasonCode) * 1000003 ^ this.importance) * 1000003;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        // Each long is folded to an int by XORing its high and low halves, so pss of 1L << 32
        // contributes (int) 0x100000001 = 1.
        result = ((result ^ (int) (pss ^ pss >>> 32)) * 1000003 ^ (int) (rss ^ rss >>> 32)) * 1000003 ^ (int) (timestamp ^ timestamp >>> 32);
        // A null traceFile or build-id list contributes 0 to the hash.
        result = (result * 1000003) ^ (this.traceFile == null ? 0 : this.traceFile.hashCode());
        result = result * 1000003;
        return result ^ (this.buildIdMappingForArch != null ? this.buildIdMappingForArch.hashCode() : 0);
    }

    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }
}
