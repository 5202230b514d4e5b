package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat under its obfuscated name in AlertAdapter: a(context, id) is getColor. */
public final class Of {
    private Of() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
