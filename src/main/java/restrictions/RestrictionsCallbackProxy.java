package restrictions;

import android.os.IBinder;

/**
 * A RestrictionsCallback living in another process, reached through its binder.
 */
public class RestrictionsCallbackProxy implements RestrictionsCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
