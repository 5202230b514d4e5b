/*
 * Hands a binder, a descriptor and a code straight to the base constructor and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderBase implements RemoteCallable {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
