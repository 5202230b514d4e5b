package unnamed;

import android.os.IBinder;

/**
 * Binder proxy of a remote query interface (see RemoteProxy).
 */
public final class QueryProxy extends RemoteProxy {
    public QueryProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
