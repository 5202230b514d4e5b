/*
 * Binder proxy typed as PolylineDelegate that adds no methods and passes its constructor arguments
 * to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceClientProxy extends BinderBase implements PolylineDelegate {
    public ServiceClientProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
