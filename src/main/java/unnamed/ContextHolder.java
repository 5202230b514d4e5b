package unnamed;

import android.content.Context;

/** The application context, handed to whatever needs resources or preferences. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /** Used where only the context's resources are read (display names of destinations). */
    public ContextHolder(Context context, byte unused) {
        this.context = context;
    }
}
