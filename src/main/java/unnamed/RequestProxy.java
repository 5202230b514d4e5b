package unnamed;

import android.os.IBinder;

/**
 * Binder proxy of a remote request interface (see RemoteProxy).
 */
public final class RequestProxy extends RemoteProxy {
    public RequestProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
