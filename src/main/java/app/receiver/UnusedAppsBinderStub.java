/*
 * Binder stub for the backport service. It answers interface queries with the descriptor. For the
 * first call transaction it resolves the caller's callback binder to a local object or a proxy,
 * then calls isPermissionRevocationEnabled on the wrapped service. Every other code goes to the
 * default Binder handling.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

import restrictions.RestrictionsCallback;
import restrictions.RestrictionsCallbackProxy;
import restrictions.UnusedAppRestrictionsService;

public final class UnusedAppsBinderStub extends Binder implements UnusedAppRestrictionsService {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppsBinderStub(UnusedAppRestrictionsBackportService service) {
        super();
        this.service = service;
        // Attaching itself under the descriptor lets an in-process queryLocalInterface return this
        // object instead of a proxy.
        attachInterface(this, UnusedAppRestrictionsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = UnusedAppRestrictionsService.DESCRIPTOR;
        // The descriptor check applies only to numbered call codes, so system codes such as the
        // interface query pass unchecked.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            RestrictionsCallback callback;
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
                callback = null;
            } else {
                IInterface iin = binder.queryLocalInterface(RestrictionsCallback.DESCRIPTOR);
                // A callback from the same process is used directly, and a remote one is wrapped
                // in a proxy that holds its binder.
                if (iin != null && iin instanceof RestrictionsCallback) {
                    callback = (RestrictionsCallback) iin;
                } else {
                    RestrictionsCallbackProxy proxy = new RestrictionsCallbackProxy();
                    proxy.remote = binder;
                    callback = proxy;
                }
            }
            // Only the presence of a callback is checked; the callback itself is not passed on.
            if (callback == null) {
                return true;
            }
            // True is returned whether or not a callback arrived, and no reply is written for this
            // code.
            service.isPermissionRevocationEnabled();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
