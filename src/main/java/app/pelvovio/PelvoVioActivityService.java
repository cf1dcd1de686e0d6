/*
 * Server side of a Binder interface. A service subclasses the stub and implements the seven
 * methods; onTransact then unpacks each incoming call from the request parcel, invokes the
 * matching method and writes the reply. Bundles travel behind a one-int presence flag handled by
 * ParcelUtils, so null arguments and results survive the trip.
 */
package app.pelvovio;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface PelvoVioActivityService extends IInterface {
    Bundle callWithCallback(String str, Bundle bundle, IBinder iBinder) throws RemoteException;

    Bundle getInfo() throws RemoteException;

    Bundle getState() throws RemoteException;

    int getVersion() throws RemoteException;

    void postCommand(Bundle bundle) throws RemoteException;

    Bundle queryExtras(Bundle bundle) throws RemoteException;

    Bundle requestSettings(Bundle bundle) throws RemoteException;

    abstract class PelvoVioActivityServiceStub extends Binder implements PelvoVioActivityService {
        public PelvoVioActivityServiceStub() {
            // Registering under the descriptor makes queryLocalInterface on this binder return the
            // object itself, so in-process clients skip parceling.
            attachInterface(this, "android.support.customtabs.trusted.IPelvoVioActivityService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle callWithCallback;
            // Call codes in this range must carry the matching interface token, or
            // enforceInterface throws SecurityException; codes outside it skip the check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("android.support.customtabs.trusted.IPelvoVioActivityService");
            }
            // This one code is answered by writing the descriptor string instead of calling a
            // method.
            if (i != 1598968902) {
                // Each case reads its arguments in the order the caller wrote them and writes
                // writeNoException before any result; codes 1 and 8, like any unlisted code, go to
                // Binder's own onTransact.
                switch (i) {
                    case 2:
                        callWithCallback = queryExtras((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        ParcelUtils.writeParcelable(parcel2, callWithCallback, 1);
                        break;
                    case 3:
                        postCommand((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        break;
                    case 4:
                        int version = getVersion();
                        parcel2.writeNoException();
                        parcel2.writeInt(version);
                        break;
                    case 5:
                        callWithCallback = getInfo();
                        parcel2.writeNoException();
                        ParcelUtils.writeParcelable(parcel2, callWithCallback, 1);
                        break;
                    case 6:
                        callWithCallback = requestSettings((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        ParcelUtils.writeParcelable(parcel2, callWithCallback, 1);
                        break;
                    case 7:
                        callWithCallback = getState();
                        parcel2.writeNoException();
                        ParcelUtils.writeParcelable(parcel2, callWithCallback, 1);
                        break;
                    case 9:
                        // Arguments are read as a string, then a flagged Bundle, then a binder, so
                        // a client that writes them in another order would be misparsed.
                        callWithCallback = callWithCallback(parcel.readString(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR), parcel.readStrongBinder());
                        parcel2.writeNoException();
                        ParcelUtils.writeParcelable(parcel2, callWithCallback, 1);
                        break;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
                return true;
            }
            parcel2.writeString("android.support.customtabs.trusted.IPelvoVioActivityService");
            return true;
        }
    }

    class ParcelUtils {
        /**
         * Reads the int flag written by writeParcelable: zero means null, and any other value
         * means an object follows, to be built by the creator.
         */
        private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 and then the object's contents, or just 0 for null; the flags argument goes to
         * writeToParcel unchanged (the callers here pass 1).
         */
        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
