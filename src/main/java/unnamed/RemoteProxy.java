package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy (see BinderBase) under the call names the maps and service code use.
 */
public class RemoteProxy extends BinderBase {
    public RemoteProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        return obtainParcel();
    }

    /** Sends the parcel and returns the reply after its exception header; the caller recycles it. */
    public final Parcel transactWithReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactAndReadException(Parcel data, int code) throws RemoteException {
        return transactWithReply(data, code);
    }

    public final void transactWithoutReply(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }
}
