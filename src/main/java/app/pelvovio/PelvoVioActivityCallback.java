/*
 * Client side of a Binder callback interface. asInterface turns an IBinder into a
 * PelvoVioActivityCallback: it returns the same-process object when the binder holds one under the
 * descriptor, and otherwise wraps the binder in a proxy. The proxy only stores the binder and
 * hands it back from asBinder.
 */
package app.pelvovio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PelvoVioActivityCallback extends IInterface {
    abstract class PelvoVioActivityCallbackStub extends Binder implements PelvoVioActivityCallback {
        public static PelvoVioActivityCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.customtabs.trusted.IPelvoVioActivityCallback");
            // A local object that does not implement this interface is wrapped rather than cast,
            // so no ClassCastException can occur.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof PelvoVioActivityCallback)) {
                return new PelvoVioActivityCallbackProxy(binder);
            }
            return (PelvoVioActivityCallback) queryLocalInterface;
        }

        private static class PelvoVioActivityCallbackProxy implements PelvoVioActivityCallback {
            private IBinder binder;

            PelvoVioActivityCallbackProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
