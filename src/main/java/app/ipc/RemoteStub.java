/*
 * Service side of a Binder interface, registered under the descriptor passed in. Subclasses answer
 * calls by overriding dispatchTransaction, which returns false here, so unknown ids go unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

  public RemoteStub(String serviceDescriptor) {
    attachInterface(this, serviceDescriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int id, Parcel request, Parcel result, int flags)
      throws RemoteException {
    // Codes up to 0xFFFFFF are user-defined calls; higher ones go to the system first
    if (id <= IBinder.LAST_CALL_TRANSACTION) {
      // Throws SecurityException when the caller's interface token differs from this stub's
      // descriptor.
      request.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(id, request, result, flags)) {
      return true;
    }
    // System codes that Binder itself does not handle also end up in dispatchTransaction.
    return dispatchTransaction(id, request, result);
  }

  public boolean dispatchTransaction(int id, Parcel request, Parcel result) {
    return false;
  }
}
