/*
 * Returns whatever IBinder was stored in the public field, which stays null until a caller sets
 * it.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy implements RemoteInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
