package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    // FLAG_MUTABLE on API 31 and above, none below.
    public static final int mutabilityFlag;

    static {
        // 33554432 equals 1 << 25. The value is fixed once, at class load.
        mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
