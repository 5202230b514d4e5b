package unnamed;

import kotlin.internal.ProgressionUtilKt;

/** Kotlin's last element of a stepped int progression (for loops with step). */
public final class IntProgressions {
    private IntProgressions() {
    }

    public static int progressionLast(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
