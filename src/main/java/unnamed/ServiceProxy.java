/*
 * Passes the binder, string and int straight to BinderBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderBase {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
