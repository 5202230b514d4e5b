/*
 * Mutable holder of three boolean flags and a retry count, all starting at false or zero.
 */
package unnamed;

public final class ScanFlags {
    public boolean isVisible;
    public boolean isActive;
    public boolean isDirty;
    public int retryCount;
}
