package unnamed;

import android.content.Context;

/** The application context module of the AppComponent: q is the application context. */
public final class R4 {
    public final Context q;

    public R4(Context q) {
        this.q = q;
    }
}
